package com.valvivia.translateapp.ui.take_photo.preview

import android.net.Uri
import androidx.activity.viewModels
import ads.interstitial.InterstitialManager
import callbacks.ShowAdCallback
import app.databinding.TakePhotoBinding
import dialog.CropDialog
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import app.ui3.BaseActivity
import java.io.File
import elralio.LanguagePathViewModel
import elralio.ElraLioClickListener
import photopreview.StartupTaskInit
import providers.LazyProviders
import app.support.LanguagePrefs

class PreviewImageOcrActivity :
    BaseActivity<TakePhotoBinding>(R.layout.preview_image_ocr_activity) {

    companion object {
    }

    val startupTaskLazy = lazy(StartupTaskInit(this, 0))

    val viewModel: LanguagePathViewModel by viewModels()
    val languageLazy = lazy(LazyProviders(28))
    var cropDialog: CropDialog? = null

    var hasCropChanged: Boolean = false

    override fun setupViews() {
        super.setupViews()
        App.instance.logEvent("LC_Crop_Show")

        AppUtils.setClickListener(binding.ivBack) {
            finish()
        }
        val model = viewModel
        val imagePath = model.imagePath
        // Loads the preview only when the view model holds a path; otherwise the crop view stays
        // empty. The path is wrapped as a file Uri before the async load.
        if (imagePath != null) {
            val file = File(imagePath)
            val uri = Uri.fromFile(file)
            binding.preview.setImageUriAsync(uri)
        }
        AppUtils.setClickListener(binding.tvSelectLanguage, ElraLioClickListener(this, 1))

        val cropWindowListener = ShowAdCallback(this, 23)
        binding.preview.setOnCropWindowChangedListener(cropWindowListener)

        AppUtils.setClickListener(binding.ivRotate, ElraLioClickListener(this, 2))

        AppUtils.setClickListener(binding.rlMainTakePhoto, ElraLioClickListener(this, 3))

        // Shows the stored target language's name, so it reflects the preference each time views
        // are set up.
        binding.tvSelectLanguage.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())


        // Runs last, after every listener and label is in place.
        onViewsReady()
    }

    override fun initAds() {
        InterstitialManager.showInterstitial(startupTaskLazy.value as InterstitialManager, StartupTaskInit(this, 2))
    }

}
