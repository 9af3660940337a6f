/*
 * Shows the translation history list, with an optional native ad above it. setupViews wires the ad
 * containers, the adapter and a vertical linear layout, and registers the fragment as the
 * adapter's listener; onDestroyView clears it. Each onResume rebuilds the list from HistoryStore,
 * marking an entry as favorite when FavoriteStore holds the same input, result and language pair.
 * It posts that list to the view model's state, which observeState collects through
 * HistoryCollector.
 */
package app.history2

import ads.interstitial.ActionRunner
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.collection.LayoutType
import app.databinding.NativeAdListBinding
import app.nativead.NativeAdLoader
import app.util2.AppUtils.collectWhenStarted as collectFlow
import app.util2.AppUtils.postSuccess
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.HistoryInfo
import kotlinx.coroutines.launch
import app.ui3.BindingFragment
import app.support.FavoriteStore
import app.support.HistoryStore
import result.Result

class HistoryTranslatedFragment : BindingFragment<NativeAdListBinding>(R.layout.history_translated_fragment) {

  /**
   * Lazy, so the ad is requested once, on first use in setupViews. A null result skips the ad
   * container setup.
   */
  private val nativeAd by lazy {
    ActionRunner(this, 12).invoke() as NativeAdLoader?
  }

  val viewModel: HistoryViewModel by viewModels()

  private val adapter by lazy { HistoryAdapter() }

  override fun setupViews() {
    binding.let { binding ->
      nativeAd?.apply {
        attachNativeContainer(binding.flNative)
        attachShimmer(binding.shimmerNative.shimmerContainerNative)
      }

      binding.collection.setBaseAdapter(adapter)
      binding.collection.setupLayout((LayoutType.LINEARLAYOUT_VERTICAL))
      adapter.listener = this
    }
  }

  override fun observeState() {
    collectFlow(this, viewModel.scope, HistoryCollector(this, null) as suspend (Result) -> Unit)
  }

  override fun onDestroyView() {
    // Cleared before the view goes, because the adapter lives on with the fragment and its rows
    // would otherwise still reach this fragment's view model.
    adapter.listener = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, so entries and favorites changed while the fragment was paused show up
    // when it returns.
    viewModel.viewModelScope.launch {
      val translatedHistories =
        HistoryStore.getAll().map { item ->
          HistoryInfo(
            id = item.id,
            contentInput = item.input,
            contentOutput = item.result,
            languageFrom = item.fromCode,
            languageTo = item.toCode,
            isSelected = FavoriteStore.contains(
              item.input,
              item.result,
              item.fromCode,
              item.toCode
            )
          )
        }

      postSuccess(viewModel.state, translatedHistories)
    }
  }

}
