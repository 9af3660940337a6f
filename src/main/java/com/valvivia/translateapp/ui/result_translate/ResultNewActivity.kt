/*
 * Shows a translation result from TranslateViewModel's inLang, outLang, textInput and result. The
 * view model is scoped to this activity by viewModels() and so lasts across configuration changes.
 * The three lazies get the native ad loader, the speech controller and the interstitial from
 * ResultHomeNavigationCallback kinds 0, 1 and 2, each built on first use. initViews fills the
 * texts and star, posts a height adjustment for each text, gives every control an action number,
 * and hides the dictionary part. observeState feeds viewModel.state to ResultContentCollector.
 * setSelectedDictionary switches between the dictionary, synonyms and antonyms tabs. loadAds
 * preloads the interstitial and loads the native ad into contentFrame.
 */
package com.valvivia.translateapp.ui.result_translate

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import ads.interstitial.InterstitialManager
import app.databinding.DictionaryResultBinding
import app.result.handlers.ResultClickListener
import app.result.handlers.ResultContentCollector
import app.result.handlers.ResultHeightAdjuster
import app.result.handlers.ResultHomeNavigationCallback
import app.result.handlers.TranslateViewModel
import app.support.FavoriteStore
import app.support.LanguagePrefs
import app.ui3.BaseActivity
import app.util2.AppUtils
import app.util2.AppUtils.collectWhenCreated
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import androidx.media3.exoplayer.ExoPlayer
import com.eztg.all.translator.R
import com.facebook.ads.VolumeStateListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.RESULT_SELECTED_DICTIONARY
import result.Result
import speech.SpeechController

/**
 * The new result screen: the input and its translation (extras textInput, result, lgIn, lgOut)
 * with copy, share, speak, full text and favourite for each side, back and home. Where the
 * output is English, the translated word's dictionary entry shows below. KEY_NAVIGATE_SCREEN
 * tells where back leads. Every click goes through [ResultClickListener] with its action.
 */
class ResultNewActivity : BaseActivity<DictionaryResultBinding>(R.layout.result_new_activity) {

    val viewModel: TranslateViewModel by viewModels()

    /**
     * Lazy, so the loader is built only when loadAds first touches it.
     */
    val nativeAdLoader by lazy { ResultHomeNavigationCallback(this, 0).invoke() as NativeAdLoader }
    val interstitialAdManager by lazy { ResultHomeNavigationCallback(this, 2).invoke() as InterstitialManager }
    val textToSpeechManager by lazy { ResultHomeNavigationCallback(this, 1).invoke() as SpeechController }

    /** Which side speaks: true the input, false the translation. */
    var isVolumeInput = false

    /** Plays a phonetic's audio (ClickActionHandler kind 2); the next tap releases it. */
    var player: ExoPlayer? = null

    override fun initViews() {
        App.instance.logEvent("AT_Result_Show")
        // Reading textToSpeechManager here builds the controller; volume reports then go to
        // VolumeStateListener kind 1 with this activity.
        textToSpeechManager.volumeListener = VolumeStateListener(this, 1)
        with(binding) {
            languageSourceText.text = LanguagePrefs.getDisplayName(viewModel.inLang)
            languageDesText.text = LanguagePrefs.getDisplayName(viewModel.outLang)
            contentSourceText.text = viewModel.textInput
            contentDesText.text = viewModel.result
            // All four values must match a stored favourite for the filled star.
            starIcon.setImageResource(
                if (FavoriteStore.contains(viewModel.textInput, viewModel.result, viewModel.inLang, viewModel.outLang))
                    R.drawable.ic_star_enable else R.drawable.ic_star_white
            )
            // post runs once layout has measured the text views; kind 0 adjusts the source and
            // kind 1 the result.
            contentSourceText.post(ResultHeightAdjuster(this@ResultNewActivity, 0))
            contentDesText.post(ResultHeightAdjuster(this@ResultNewActivity, 1))
            // These numbers are the contract with ResultClickListener; changing one changes what
            // that control does.
            clicks(homeIcon, 0)
            clicks(shareSourceIcon, 1)
            clicks(shareDesIcon, 2)
            clicks(zoomSourceIcon, 3)
            clicks(starIcon, 4)
            clicks(zoomDesIcon, 5)
            clicks(newTranslateText, 6)
            clicks(volumeSourceIcon, 8)
            clicks(volumeDesIcon, 9)
            clicks(backIcon, 10)
            clicks(dictionaryLayout, 11)
            clicks(synonymsLayout, 12)
            clicks(antonymsLayout, 13)
            clicks(copySourceIcon, 14)
            clicks(copyDesIcon, 15)
            // The dictionary part shows once a lookup for an English result has answered.
            AppUtils.makeGone(dictionaryAllLayout)
        }
    }

    /**
     * Each call builds its own listener holding this activity and the action number.
     */
    private fun clicks(view: View, action: Int) = AppUtils.setClickListener(view, ResultClickListener(this, action))

    /** The dictionary lookup's states (English output only) reach the dictionary part below. */
    override fun observeState() {
        // ResultContentCollector is cast to a suspending function of Result; the cast checks only
        // the function shape, not the argument type.
        collectWhenCreated(viewModel.state, ResultContentCollector(this, null) as suspend (Result) -> Unit)
    }

    /** System back does what the back icon does. */
    override fun onBackActionCallback(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Passes backIcon as the view, the same argument a real tap on the icon gives.
            ResultClickListener(this@ResultNewActivity, 10).invoke(binding.backIcon)
        }
    }

    override fun onPostSetup() {
        setupBackCallback()
    }

    /** Marks the chosen dictionary tab and shows its content. */
    fun setSelectedDictionary(selected: RESULT_SELECTED_DICTIONARY) {
        with(binding) {
            // Exactly one tab is marked. Example: SYNONYMS selects synonymsLayout, hides
            // dictionaryContentText and the antonyms layout, and shows the synonyms layout.
            dictionaryLayout.isSelected = selected == RESULT_SELECTED_DICTIONARY.DICTIONARY
            synonymsLayout.isSelected = selected == RESULT_SELECTED_DICTIONARY.SYNONYMS
            antonymsLayout.isSelected = selected == RESULT_SELECTED_DICTIONARY.ANTONYMS
            dictionaryContentText.visibility =
                if (selected == RESULT_SELECTED_DICTIONARY.DICTIONARY) View.VISIBLE else View.GONE
            if (selected == RESULT_SELECTED_DICTIONARY.SYNONYMS) AppUtils.makeVisible(resultSynonymsLayout) else AppUtils.makeGone(resultSynonymsLayout)
            if (selected == RESULT_SELECTED_DICTIONARY.ANTONYMS) AppUtils.makeVisible(resultAntonymsLayout) else AppUtils.makeGone(resultAntonymsLayout)
        }
    }

    override fun loadAds() {
        // Reading interstitialAdManager here builds it and starts loading an interstitial ahead of
        // any later showing.
        interstitialAdManager.preloadAd()
        nativeAdLoader.attachNativeContainer(binding.contentFrame)
        // shimmerView may be null; then no shimmer is attached, but the load is still started.
        binding.shimmerView?.let { nativeAdLoader.attachShimmer(it.shimmerContainerNative as ShimmerFrameLayout) }
        nativeAdLoader.emitUiState(CreateLoad)
    }
}
