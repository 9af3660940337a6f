package app.history2

import androidx.lifecycle.viewModelScope
import app.databinding.ImageTextBinding
import app.util2.AppUtils.postSuccess
import app.util2.AppUtils.setClickListener
import base.BaseViewHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.HistoryInfo
import kotlinx.coroutines.launch
import result.Result
import storage.FavoriteStore

class HistoryViewHolder(adapter: HistoryAdapter, val binding: ImageTextBinding) :
  BaseViewHolder(binding) {

  init {
    binding.ivDelete.setClickListener {
      adapter.onItemAction(this) { item ->
        val fragment = adapter.listener?.fragment as HistoryTranslatedFragment?
        val viewModel = fragment?.viewModel
        viewModel?.viewModelScope?.launch { HistoryInsertCoroutine(viewModel, item) }
      }
    }

    binding.ivStar.setClickListener {
      adapter.onItemAction(this) { item ->
        val fragment = adapter.listener?.fragment as HistoryTranslatedFragment?
        val viewModel = fragment?.viewModel

        viewModel?.viewModelScope?.launch {
          // Assumes the state currently holds Result.Success. Any other state makes this cast
          // throw.
          val currentList = (viewModel.state.get() as Result.Success).value
          val newList = currentList?.toMutableList() ?: mutableListOf()
          // A null isSelected counts as not favourite, so tapping it adds to FavoriteStore.
          val isSelected = item.isSelected == true
          // The item must still be in the list. If it is missing, indexOfFirst gives -1 and the
          // assignment below throws.
          val position = newList.indexOfFirst { it.id == item.id }
          // A changed copy lets the diff see a different isSelected and send KEY_FAVORITE_PAYLOAD,
          // not a full rebind.
          newList[position] = item.copy(isSelected = !isSelected)
          if (!isSelected) {
            // The four content fields are the favourite key. They match the isFavorite lookup in
            // HistoryTranslatedFragment.onResume.
            FavoriteStore.add(
              contentInput = item.contentInput,
              contentOutput = item.contentOutput,
              languageFrom = item.languageFrom,
              languageTo = item.languageTo
            )
          } else {
            FavoriteStore.remove(
              contentInput = item.contentInput,
              contentOutput = item.contentOutput,
              languageFrom = item.languageFrom,
              languageTo = item.languageTo
            )
          }

          postSuccess(viewModel.state, newList)
        }
      }
    }

  }

  override fun bind(item: Any) {
    val historyInfo = item as HistoryInfo

    binding.textSecond.text = historyInfo.contentInput
    binding.textFirst.text = historyInfo.contentOutput

    val favoriteIcon =
      if (historyInfo.isSelected == true) R.drawable.ic_star_enable
      else R.drawable.ic_star_1
    binding.ivStar.setImageResource(favoriteIcon)
  }

  override fun bindWithPayloads(item: Any, payloads: MutableList<Any>) {
    val historyInfo = item as HistoryInfo
    super.bindWithPayloads(item, payloads)
    // Only the first payload is read. HistoryDiffCallback delivers its keys as one list.
    val newPayloads = payloads.firstOrNull() as? List<*>

    newPayloads?.forEach { payload ->
      when (payload) {
        HistoryAdapter.KEY_FAVORITE_PAYLOAD -> {
          val favoriteIcon =
            if (historyInfo.isSelected == true) R.drawable.ic_star_enable
            else R.drawable.ic_star_1
          binding.ivStar.setImageResource(favoriteIcon)
        }
      }
    }

  }

}
