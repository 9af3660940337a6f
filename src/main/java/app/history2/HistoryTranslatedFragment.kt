package app.history2

import ads.interstitial.actionRunSafely
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.collection.LayoutType
import app.databinding.NativeAdListBinding
import app.nativead.NativeAdLoader
import app.util2.AppUtils.collectWhenStarted as collectFlow
import app.util2.AppUtils.postSuccess
import callback.FragmentCallback
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.domain.models.HistoryInfo
import kotlinx.coroutines.launch
import app.ui3.BaseFragment
import storage.FavoriteStore
import storage.HistoryStore

class HistoryTranslatedFragment : BaseFragment(R.layout.history_translated_fragment) {

  /**
   * Lazy, so the ad is requested once, on first use in setupContent. A null result skips the ad
   * container setup.
   */
  private val nativeAd by lazy {
    actionRunSafely { ads.nativead.AdsManager.getNativeAd(this, NativeAdLoader.BIG_NATIVE_AD) }
  }

  val viewModel: HistoryViewModel by viewModels()

  private val adapter by lazy { HistoryAdapter() }

  override fun setupContent() {
    (getBinding() as NativeAdListBinding).let { binding ->
      nativeAd?.apply {
        attachNativeContainer(binding.flNative)
        attachShimmer(binding.shimmerNative.shimmerContainerNative as ShimmerFrameLayout)
      }

      binding.collection.setBaseAdapter(adapter)
      binding.collection.setupLayout((LayoutType.LINEARLAYOUT_VERTICAL))
      adapter.listener = FragmentCallback(this)
    }
  }

  override fun observeState() {
    collectFlow(this, viewModel.uiState, HistoryCollector(this))
  }

  override fun onDestroyView() {
    // Cleared before super so view holder clicks cannot reach this fragment once its view is gone.
    adapter.listener = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // Reloads on every resume so history and favourites changed on other screens show up here.
    viewModel.viewModelScope.launch {
      val translatedHistories =
        HistoryStore.getHistories().map { item ->
          HistoryInfo(
            id = item.id,
            contentInput = item.input,
            contentOutput = item.result,
            languageFrom = item.fromCode,
            languageTo = item.toCode,
            isSelected = FavoriteStore.isFavorite(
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
