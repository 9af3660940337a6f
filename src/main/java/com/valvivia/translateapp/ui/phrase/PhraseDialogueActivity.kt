/*
 * Shows the phrase categories as a three-column grid, built from PhraseDetailActivity.categories
 * keys in map order, each with the same icon. The two lazies get their ad objects from
 * PhraseActions kinds 0 and 1, built when onCreate first reads them. A category tap and back both
 * go through InterstitialManager.showInterstitial. The tap passes TranslatorAction kind 1 carrying
 * the tapped item, and back passes PhraseActions kind 2.
 */
package com.valvivia.translateapp.ui.phrase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import ads.interstitial.InterstitialManager
import app.phrases.PhraseActions
import app.phrases.PhraseAdapter
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.ui.actions.TranslatorAction
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.Phrases
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity
import databinding.PhraseDialogueBinding

/**
 * The phrase categories as a grid; a category opens its sentences (PhraseDetailActivity).
 */
class PhraseDialogueActivity : AppCompatActivity() {
    lateinit var binding: PhraseDialogueBinding
    val nativeAdLoader: Lazy<NativeAdLoader> = lazy { PhraseActions(this, 0).invoke() as NativeAdLoader }
    val interstitialManager: Lazy<InterstitialManager> = lazy { PhraseActions(this, 1).invoke() as InterstitialManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhraseDialogueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = PhraseAdapter { InterstitialManager.showInterstitial(interstitialManager.value, TranslatorAction(1, this, it)) }
        // categories is a linkedMapOf, so grid order is the order the map lists them in.
        PhraseDetailActivity.categories.keys.forEach { adapter.items.add(Phrases(it, R.drawable.ic_phrase_category)) }
        binding.rcvPhrase.layoutManager = GridLayoutManager(this, 3)
        binding.rcvPhrase.adapter = adapter
        binding.ivBack.setOnClickListener { InterstitialManager.showInterstitial(interstitialManager.value, PhraseActions(this, 2)) }
        // This first .value builds the loader; the container and shimmer are attached before
        // CreateLoad starts the load.
        nativeAdLoader.value.attachNativeContainer(binding.ads)
        nativeAdLoader.value.attachShimmer(binding.shimmerNative.shimmerContainerNative)
        nativeAdLoader.value.emitUiState(CreateLoad)
    }

    companion object {
        @JvmField
        var STATE: Int = 0
    }
}
