package com.valvivia.translateapp.ui.select_file.result_file

import ads.interstitial.InterstitialManager
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FILE_TYPE
import app.nativead.NativeAdManager
import app.nativead.ShowState
import app.ads.resume.ResumeAdHelper
import app.ui3.BaseActivity
import i.e_2
import app.databinding.ToolbarContentBinding
import app.util2.AppUtils
import java.io.File

class ResultFileActivity : BaseActivity<ToolbarContentBinding>(
    R.layout.result_file_activity
) {
    private val resultLauncher =
        registerForActivityResult(e_2()) {

        }



    private companion object {
        const val DEFAULT_INDEX = 0
    }

    private val nativeAdManager by lazy { NativeAdManager(this) }
    private var skipAdOnStop = true
    private val interstitialAdManager by lazy { InterstitialManager(this) }

    override fun initViews() {
        super.initViews()
        nativeAdManager.attachNativeContainer(binding().flNative)
        val shimmerView = binding().shimmerNative.shimmerContainerNative as ShimmerFrameLayout
        nativeAdManager.attachShimmer(shimmerView)
        nativeAdManager.emitUiState(ShowState.CreateLoad)
        App.instance.logEvent("FL_Result_Show")
        val path = intent.getStringExtra("KEY_PATH_FILE")
        // length() returns 0 for a missing or unreadable file, so the title then shows a zero size
        // instead of failing.
        val fileOpen = File(path)
        val fileSize = fileOpen.length()
        binding().titleText.setText(AppUtils.formatFileSize(fileSize))
        AppUtils.setClickListener(binding().ivBackToHome) { }
        AppUtils.setClickListener(binding().ivBack) { }
        AppUtils.setClickListener(binding().llShare) { }
        AppUtils.setClickListener(binding().llDownload) { }
        AppUtils.setClickListener(binding().llView) { }
        binding().subtitleText.setText(intent.getStringExtra("KEY_NAME_FILE"))
        binding().iconTwo.setImageResource(
            when (FILE_TYPE.valueOfName(intent.getIntExtra("KEY_TYPE_FILE", DEFAULT_INDEX))) {
                FILE_TYPE.PDF -> R.drawable.ic_file_pdf
                FILE_TYPE.DOC -> R.drawable.ic_file_docs
                FILE_TYPE.EXCEL -> R.drawable.ic_file_excel
                FILE_TYPE.PPT -> R.drawable.ic_file_ppt
            }
        )
        afterInit()
    }

    override fun onStop() {
        super.onStop()
        // A false flag lasts for one stop only. It is reset to true here, so the next stop blocks
        // the resume ad again unless it is cleared first.
        if (skipAdOnStop) {
            ResumeAdHelper.getInstance().canLoadAd = false
        } else {
            skipAdOnStop = true
            ResumeAdHelper.getInstance().canLoadAd = true
        }
    }

    override fun loadAds() {
        // The screen closes only through the callback passed to showAdThen.
        interstitialAdManager.showAdThen { finish() }
    }


}
