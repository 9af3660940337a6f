/*
 * Binds one history row and handles its delete and star taps. Both taps get the current item
 * through the adapter and reach the view model through the adapter's listener, and do nothing once
 * the fragment has cleared it. A star tap flips the item's flag in a copy of the posted list,
 * updates FavoriteStore, and posts the new list. The diff callback then sends a favorite payload,
 * and bindWithPayloads turns that into an icon swap.
 */
package app.history2

import androidx.lifecycle.viewModelScope
import app.databinding.ImageTextBinding
import app.util2.AppUtils.postSuccess
import app.util2.AppUtils.setClickListener
import base.BaseViewHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.HistoryInfo
import app.support.FavoriteStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryViewHolder(adapter: HistoryAdapter, val binding: ImageTextBinding) :
  BaseViewHolder(binding) {

  init {
    binding.ivDelete.setClickListener {
      adapter.onItemAction(this) { item ->
        val viewModel = adapter.listener?.viewModel
        viewModel?.viewModelScope?.launch(block = HistoryInsertCoroutine(viewModel, item, null) as suspend CoroutineScope.() -> Unit)
      }
    }

    binding.ivStar.setClickListener {
      adapter.onItemAction(this) { item ->
        val viewModel = adapter.listener?.viewModel

        viewModel?.viewModelScope?.launch {
          // The list the screen shows; none posted yet counts as empty.
          val currentList = viewModel.state.value.value as List<*>?
          val newList = currentList?.map { it as HistoryInfo }?.toMutableList() ?: mutableListOf()
          // A null flag counts as not favorite, so the first tap adds the entry.
          val isSelected = item.isSelected == true
          // An item no longer in the list is left out of it; the store still follows the tap.
          val position = newList.indexOfFirst { it.id == item.id }
          if (position >= 0) newList[position] = item.copy(isSelected = !isSelected)
          // Uses the flag from before the tap: false adds the entry to favorites, true removes it.
          if (!isSelected) {
            FavoriteStore.add(item.contentInput, item.contentOutput, item.languageFrom, item.languageTo)
          } else {
            FavoriteStore.remove(item.contentInput, item.contentOutput, item.languageFrom, item.languageTo)
          }

          postSuccess(viewModel.state, newList)
        }
      }
    }

  }

  /**
   * A full bind puts the output text in textFirst and the input text in textSecond.
   */
  override fun bind(item: Any) {
    val historyInfo = item as HistoryInfo

    binding.textSecond.text = historyInfo.contentInput
    binding.textFirst.text = historyInfo.contentOutput

    val favoriteIcon =
      if (historyInfo.isSelected == true) R.drawable.ic_star_enable
      else R.drawable.ic_star_1
    binding.ivStar.setImageResource(favoriteIcon)
  }

  override fun bindWithPayloads(item: Any, payloads: List<Any>) {
    val historyInfo = item as HistoryInfo
    super.bindWithPayloads(item, payloads)
    // Only the first payload is read, as the list built by HistoryDiffCallback; other payloads and
    // unknown keys are ignored.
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
