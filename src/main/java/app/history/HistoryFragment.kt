/*
 * Shows the saved favorites as a vertical list, with an optional native ad. On each resume it
 * reloads the entries from FavoriteStore into HistoryInfo rows and posts them to the view model's
 * favoritesState, and observeState renders the successful values from favoritesFlow. The fragment
 * registers itself as the adapter's itemClickListener so that row actions can reach its view
 * model, and it clears that link when its view goes away.
 */
package app.history

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import ads.interstitial.ActionRunner
import app.ui3.BindingFragment
import app.collection.LayoutType
import app.databinding.NativeAdListBinding
import app.nativead.NativeAdLoader
import app.support.FavoriteStore
import app.util2.AppUtils.collectWhenStarted
import app.util2.AppUtils.postSuccess
import result.ViewState
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.History
import com.valvivia.translateapp.domain.models.HistoryInfo
import kotlinx.coroutines.launch

class HistoryFragment : BindingFragment<NativeAdListBinding>(
    R.layout.history_translated_fragment
) {
    /**
     * Can yield null, in which case setupViews attaches neither the ad container nor the shimmer.
     */
    private val nativeAdLazy = lazy { ActionRunner(this, 11).invoke() as NativeAdLoader? }

    val viewModel by viewModels<HistoryViewModel>()
    private val adapterLazy = lazy { HistoryAdapter() }

    override fun setupViews() {
        nativeAdLazy.value?.attachNativeContainer(binding.flNative)
        nativeAdLazy.value?.attachShimmer(binding.shimmerNative.shimmerContainerNative)

        binding.collection.apply {
            this.setBaseAdapter(adapterLazy.value)
            setupLayout(LayoutType.LINEARLAYOUT_VERTICAL)
        }
        adapterLazy.value.itemClickListener = this
    }

    override fun observeState() = collectWhenStarted(viewModel.favoritesFlow) {
        // A posted list goes to the screen's list.
        if (it.state.state == ViewState.SUCCESS) binding.collection.submitItems(it.value as List<*>?)
    }

    override fun onDestroyView() {
        // Clicks that arrive after the view is destroyed then find no listener and do nothing.
        adapterLazy.value.itemClickListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            val items = FavoriteStore.getAll().map {
                HistoryInfo(
                    it.id,
                    it.input,
                    it.result,
                    it.fromCode,
                    it.toCode,
                    FavoriteStore.contains(it.input, it.result, it.fromCode, it.toCode)
                )
            }
            postSuccess(viewModel.favoritesState, items)
        }
    }
}
