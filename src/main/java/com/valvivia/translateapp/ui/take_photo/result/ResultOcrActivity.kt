/*
 * Shows the captured picture with its read lines on resultView, taking both from companion fields
 * that must be filled before the activity sets up its views. A banner built by ResultOcrAction
 * code 5 is bound to flBanner and asked to load, and most controls are wired to
 * ResultOcrClickHandler with their own codes. updateTabHighlight switches between the original and
 * translated views by restyling the two tabs and toggling the text layer of resultView.
 */
package com.valvivia.translateapp.ui.take_photo.result

import android.graphics.Bitmap
import android.graphics.Point
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import ads.interstitial.InterstitialManager
import app.databinding.ResultBinding
import app.permission.LoadingDialog
import app.util2.AppUtils
import banner.BannerAdHelper
import banner.LoadState
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import app.ui3.BaseActivity
import app.ocr.LanguageViewModel
import app.ocr.ResultOcrAction
import app.ocr.MultiCallback
import app.ocr.ResultOcrClickHandler
import app.support.LanguagePrefs

class ResultOcrActivity       : BaseActivity<ResultBinding>(R.layout.result_ocr_activity) {

    companion object {
        /**
         * Shared by all instances and read once in setupViews; translationItems is copied into a
         * new list there, so later adds or removes on it do not change the view.
         */
        @JvmField
        var capturedBitmap:
                Bitmap? = null; @JvmField var translationItems:
                MutableList<Pair<String, List<Point>>> = mutableListOf()

    }
    var resultAdapter: LoadingDialog? = null

    val viewModel = viewModels<LanguageViewModel>()


    /**
     * ResultOcrAction code 0 must return an InterstitialManager, or the cast fails on first read.
     */
    val bannerAdsLazy = lazy { ResultOcrAction(this, 0).invoke() as InterstitialManager }

    /**
     * The action object itself is the initializer, so it runs once, on the first read in
     * setupViews.
     */
    val nativeAdsLazy = lazy(ResultOcrAction(this, 5))

    /** Storage permission for saving: a denial may show the rationale, a grant needs nothing more. */
    @JvmField
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MultiCallback(this, 0))

    override fun setupViews() {
        super.setupViews()
        val value = nativeAdsLazy.value as BannerAdHelper
        val bannerContainer = binding.flBanner
        value.bindBanner(bannerContainer)
        (nativeAdsLazy.value as BannerAdHelper).requestAd(LoadState)
        App.instance.logEvent("LC_Result_Show")
        AppUtils.setClickListener(binding.llTutorial) { }

        AppUtils.setClickListener(binding.ivBack) { finish() }
        AppUtils.setClickListener(binding.tvOriginal, ResultOcrClickHandler(this, 8))
        AppUtils.setClickListener(binding.tvTranslated, ResultOcrClickHandler(this, 9))

        AppUtils.setClickListener(binding.tvLanguageDes, ResultOcrClickHandler(this, 10))

        AppUtils.setClickListener(binding.tvOk, ResultOcrClickHandler(this, 11))
        AppUtils.setClickListener(binding.ivShare, ResultOcrClickHandler(this, 0))

        AppUtils.setClickListener(binding.llResult, ResultOcrClickHandler(this, 1))
        AppUtils.setClickListener(binding.llHome, ResultOcrClickHandler(this, 2))
        AppUtils.setClickListener(binding.llContract, ResultOcrClickHandler(this, 3))

        AppUtils.setClickListener(binding.llDownload, ResultOcrClickHandler(this, 6))
        // Copied to a local so the null check holds; with no bitmap the view gets neither image
        // nor lines.
        val bitmap = capturedBitmap
        if (bitmap != null) binding.resultView.setBitmapAndLines(
            bitmap,
            ArrayList(translationItems)
        )

        // The screen opens on the translated tab.
        updateTabHighlight(false)
        binding.tvLanguageDes.text =  LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())

        setupBackCallback()

    }
    fun updateTabHighlight(showOriginal: Boolean) {

        // Original tab active: it gets white text on the rounded blue shape, the other tab loses
        // its background, and resultView stops showing text.
        if (showOriginal) {
            binding.tvOriginal.setTextColor(AppUtils.getAppColor(R.color.white))
            binding.tvOriginal.background =
                AppUtils.getAppDrawable(R.drawable.shape_bg_blue_corner_24)
            binding.tvTranslated.setTextColor(AppUtils.getAppColor(R.color.color_383838))
            binding.tvTranslated.background = null
            binding.resultView.setShowText(false)

        } else {
            binding.tvOriginal.setTextColor(AppUtils.getAppColor(R.color.color_383838))
            binding.tvOriginal.background = null
            binding.tvTranslated.setTextColor(AppUtils.getAppColor(R.color.white))
            binding.tvTranslated.background =
                AppUtils.getAppDrawable(R.drawable.shape_bg_blue_corner_24)
            binding.resultView.setShowText(true)
        }


    }

    override fun onBackActionCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // System back runs handler code 7 with ivBack, unlike the toolbar back button, which
            // only finishes.
            ResultOcrClickHandler(this@ResultOcrActivity, 7).invoke(binding.ivBack)
        }
    }
}
