/*
 * Runs the text translation screen: onCreate inflates the layout, builds the back-press handler
 * and the native ad loader, wires the controls to TranslatorClickListener or
 * TranslatorClickListener2 by code and fills the history list from HistoryStore. A returning
 * activity result is always passed to SpeechInputHelper, and a successful request 123 is also
 * translated in the background with the stored language pair while a loading dialog shows. Back
 * presses go through backPressHandler.showAdThen, and permission results go on to permissionHelper
 * when one is set. The order in onCreate matters: binding, backPressHandler and historyAdapter
 * must exist before anything reads them.
 */
package com.valvivia.translateapp.ui.text_translate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.TranslatorResultCallback
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.App
import ads.interstitial.AppDatabaseHolder
import ads.interstitial.InterstitialManager
import app.adimage.AppUtils
import app.databinding.TranslatorBinding
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.permission.LoadingDialog
import locale.LocalizedActivity
import app.support.HistoryStore
import com.valvivia.translateapp.domain.models.History
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import permission.PermissionRequest
import translator.TranslatorAction
import translator.TranslatorClickListener
import translator.TranslatorClickListener2
import translator.TranslatorHistoryAdapter

open class TranslatorActivity       : LocalizedActivity() {
    companion object {
        /**
         * JvmField makes the value a plain static field for Java callers.
         */
        @JvmField
        val DEFAULT_MODE = 0
    }

    /**
     * Created in onCreate only if still null, so a loader set earlier is kept.
     */
    var nativeAdLoader: NativeAdLoader? = null
    lateinit var binding: TranslatorBinding
    lateinit var historyAdapter: TranslatorHistoryAdapter
    /**
     * Set in onCreate; a back press before that throws, since the lateinit property is still
     * uninitialized.
     */
    lateinit var backPressHandler: InterstitialManager
    @JvmField
    var permissionHelper: PermissionRequest? = null

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes here first, whatever its request code.
        SpeechInputHelper.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == RESULT_OK) {
            val matches = data!!.getStringExtra("text")

                // The pair is read when the result arrives, so any language change made before
                // that is used.
                val reverseFrom = LanguagePrefs.getFromCode()
                val reverseTo = LanguagePrefs.getToCode()
                // The dialog is shown before the call and handed to the callback together with the
                // text.
                val loadingDialog = LoadingDialog(this)
                loadingDialog.setMessage("Translating...")
                loadingDialog.show()

                LanguagePrefs.translateInBackground(
                    this,
                    matches,
                    reverseFrom,
                    reverseTo,
                    TranslatorResultCallback(this, loadingDialog, matches, 25)
                )



        }

    }

    final override fun onBackPressed() {
        backPressHandler.showAdThen(false, TranslatorAction(this, 0))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.logEvent("AllTranslator_Show")


        binding = TranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)


        backPressHandler = InterstitialManager(this, this)

        if (nativeAdLoader == null) {
            nativeAdLoader = AppUtils.createNativeAd(
                this, "YOUR_AD_UNIT_ID",
                AppDatabaseHolder.getInstance(App.instance).getNativeAdConfig(), R.layout.native_ads_no_medium_cta_bottom,
                null, false, true, this
            )
        }
        // Preloads an ad with the same layout and config as the loader built above.
        AppUtils.preloadAd(
            this, "YOUR_AD_UNIT_ID",
            R.layout.native_ads_no_medium_cta_bottom,
            AppDatabaseHolder.getInstance(App.instance).getNativeAdConfig()
        )



        nativeAdLoader!!.attachNativeContainer(binding.ads)
        nativeAdLoader!!.attachShimmer(binding.shimmerNative.shimmerContainerNative)
        nativeAdLoader!!.emitUiState(CreateLoad)

        binding.ivBack.setOnClickListener(TranslatorClickListener(this, 0))
        binding.ivFavorite.setOnClickListener(TranslatorClickListener2(this, 0))
        setupTextAndClicks()
        binding.btVoiceInput.setOnClickListener(TranslatorClickListener2(this, 2))
        binding.btCameraInput.setOnClickListener(TranslatorClickListener2(this, 1))
        binding.btPaste.setOnClickListener(TranslatorClickListener(this, 3))
        binding.tvInput.setOnClickListener(TranslatorClickListener(this, 2))
        binding.rcvHistory.setSelected(false)
        binding.rcvHistory.setNestedScrollingEnabled(true)
        binding.rcvHistory.setLayoutManager(LinearLayoutManager(this))
        // Starts empty; refreshHistory fills it, so that call must come after this line.
        historyAdapter = TranslatorHistoryAdapter(this, this, ArrayList<History>())
        binding.rcvHistory.setAdapter(historyAdapter)
        binding.tvDeleteAll.setOnClickListener(TranslatorClickListener(this, 1))
        refreshHistory()

        // The app-wide instance keeps a reference to this activity as sdkConfig.
        App.instance.sdkConfig = this

    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionHelper != null) permissionHelper!!.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Labels show the stored from and to codes as display names; the switch, from and to buttons
     * use listener codes 4, 5 and 6.
     */
    fun setupTextAndClicks() {
        binding.btSwitchLanguage.setOnClickListener(TranslatorClickListener(this, 4))
        binding.tvFrom.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()))
        binding.tvTo.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()))
        binding.btFrom.setOnClickListener(TranslatorClickListener(this, 5))
        binding.btTo.setOnClickListener(TranslatorClickListener(this, 6))
    }

    /** The languages were changed on the input screen: the labels show the stored pair again. */
    fun refreshTranslation() {
        binding.tvFrom.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()))
        binding.tvTo.setText(LanguagePrefs.getDisplayName(LanguagePrefs.getToCode()))
    }

    /**
     * Replaces the whole list and redraws every row; with zero stored items the history title is
     * hidden, with one or more it shows.
     */
    fun refreshHistory() {
        val items = HistoryStore.getAll()
        if (items.size == 0) {
            binding.titleHistory.setVisibility(View.GONE)
        } else {
            binding.titleHistory.setVisibility(View.VISIBLE)
        }
        historyAdapter.items = items
        historyAdapter.notifyDataSetChanged()
    }
}
