/*
 * Loads the definitions of the word under KEY_CONTENT and shows them in listView. observeState
 * opens a LoadingDialog and starts DictionaryService.lookup with this activity as the
 * DefinitionCallback. onDictionaryList then submits the entries, starts or cancels the native ad
 * depending on whether any exist, and dismisses the dialog. The interstitial and the native ad
 * loader are both created lazily through DictionaryResultAction.
 */
package com.valvivia.translateapp.ui.dictionary

import androidx.databinding.ViewDataBinding
import app.databinding.CollectionBaseBinding
import app.dictionary.DictionaryResultAction
import app.dictionary.DictionaryResultAdapter
import app.dictionary.DictionaryResultClickHandler
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.permission.LoadingDialog
import app.support.DefinitionCallback
import app.support.DictionaryService
import app.ui3.BaseActivity
import app.util2.AppUtils
import ads.interstitial.InterstitialManager
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.DictionaryList

/**
 * The definitions of the word under KEY_CONTENT, from the definition service; back and home go
 * through the interstitial.
 */
class DictionaryNewResultActivity : BaseActivity<CollectionBaseBinding>(R.layout.dictionary_new_result_activity),
    DefinitionCallback {
    @Suppress("UNCHECKED_CAST")
    val interstitialAd: Lazy<InterstitialManager> = lazy { DictionaryResultAction(this, 1).invoke() as InterstitialManager }
    /**
     * The loader is typed Lazy<Any?> and cast at each use; the first access, in initViews, creates
     * it with DictionaryResultAction code 0.
     */
    val nativeAd: Lazy<Any?> = lazy { DictionaryResultAction(this, 0).invoke() }

    /**
     * Exposes the base class's binding as a plain ViewDataBinding; onDictionaryList casts it back.
     */
    fun getViewBinding(): ViewDataBinding = binding

    override fun initViews() {
        binding.listView.setBaseAdapter(DictionaryResultAdapter())
        binding.listView.setupLayout()
        (nativeAd.value as NativeAdLoader).attachNativeContainer(binding.container)
        // The shimmer is attached only when the layout includes shimmerLayout.
        binding.shimmerLayout?.let { (nativeAd.value as NativeAdLoader).attachShimmer(it.shimmerContainerNative) }
    }

    override fun setupViews() {
        AppUtils.setClickListener(binding.backIcon, DictionaryResultClickHandler(this, 1))
        AppUtils.setClickListener(binding.clearIcon, DictionaryResultClickHandler(this, 0))
    }

    /** Open while the definitions load; onDictionaryList closes it. */
    var loading: LoadingDialog? = null

    override fun observeState() {
        val loading = LoadingDialog(this)
        // loading is assigned before lookup starts, because onDictionaryList dismisses it through
        // !!.
        this.loading = loading
        loading.show()
        // onDictionaryList shows the definitions (or the empty view) and closes the dialog.
        DictionaryService.lookup(intent.getStringExtra("KEY_CONTENT") ?: "", this)
    }

    override fun onDictionaryList(list: DictionaryList?) {
        val collection = list?.getList()
        val c = this
        // isNullOrEmpty puts a null list and an empty list in the same case, and both cancel the
        // ad. Three entries, for example, make flag2 true and emit CreateLoad.
        val flag = collection.isNullOrEmpty()
        val flag2 = !flag
        val value = c.nativeAd.value as NativeAdLoader?
        if (flag2) {
            value!!.emitUiState(CreateLoad)
        } else {
            value!!.cancel()
        }

        // The list is submitted as it came: a null list goes to the adapter as null.
        val binding = c.getViewBinding() as CollectionBaseBinding?
        binding!!.listView.submitItems(list?.getList())
        // The loading dialog closes only after the list has been submitted.
        loading!!.dismiss()
    }

    companion object {
        @JvmField
        var REQUEST_CODE: Int = 0
    }
}
