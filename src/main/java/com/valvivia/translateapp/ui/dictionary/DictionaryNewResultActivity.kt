package com.valvivia.translateapp.ui.dictionary

import androidx.databinding.ViewDataBinding
import app.databinding.CollectionBaseBinding
import app.dictionary.DictionaryResultAction
import app.dictionary.DictionaryResultAdapter
import app.dictionary.DictionaryResultClickHandler
import app.dispatch2.DispatchAdapter
import app.permission.LoadingDialog
import app.support.DictionaryService
import app.ui3.BaseActivity
import app.util2.AppUtils
import ads.interstitial.InterstitialManager
import com.eztg.all.translator.R

/**
 * The definitions of the word under KEY_CONTENT, from the definition service; back and home go
 * through the interstitial.
 */
class DictionaryNewResultActivity : BaseActivity<CollectionBaseBinding>(R.layout.dictionary_new_result_activity) {
    @Suppress("UNCHECKED_CAST")
    val interstitialAd: Lazy<InterstitialManager> = lazy { DictionaryResultAction(this, 1).invoke() as InterstitialManager }
    val nativeAd: Lazy<Any?> = lazy { DictionaryResultAction(this, 0).invoke() }

    fun getViewBinding(): ViewDataBinding = binding

    override fun initViews() {
        binding.listView.setBaseAdapter(DictionaryResultAdapter())
        binding.listView.setupLayout()
    }

    override fun setupViews() {
        AppUtils.setClickListener(binding.backIcon, DictionaryResultClickHandler(this, 1))
        AppUtils.setClickListener(binding.clearIcon, DictionaryResultClickHandler(this, 0))
    }

    override fun observeState() {
        val loading = LoadingDialog(this)
        loading.show()
        // DispatchAdapter shows the definitions (or the empty view) and closes the dialog.
        DictionaryService.lookup(intent.getStringExtra("KEY_CONTENT") ?: "", DispatchAdapter(0, this, loading))
    }

    companion object {
        @JvmField
        var REQUEST_CODE: Int = 0
    }
}
