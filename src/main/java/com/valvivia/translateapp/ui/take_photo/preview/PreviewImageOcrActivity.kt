/*
 * Shows the image at the path held by LanguagePathViewModel in a crop view, and sends the language
 * label, rotate button, main area and system back to ElraLioClickListener with codes 1, 2, 3 and
 * 0. The crop view records any window change in hasCropChanged. When text reading finishes,
 * handleFinishAnalyzImage drops a cancelled run, ends with showNoText when no Text arrived, and
 * otherwise passes the Text to ClickActionHandler together with this activity and the bitmap.
 */
package com.valvivia.translateapp.ui.take_photo.preview

import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import ads.interstitial.InterstitialManager
import app.databinding.TakePhotoBinding
import app.permission.LoadingDialog
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.google.mlkit.vision.text.Text
import com.valvivia.translateapp.App
import app.ui3.BaseActivity
import java.io.File
import elralio.LanguagePathViewModel
import elralio.ElraLioClickListener
import ocr.BitmapOcrHelper
import phrase.ClickActionHandler
import app.support.LanguagePrefs

class PreviewImageOcrActivity :
    BaseActivity<TakePhotoBinding>(R.layout.preview_image_ocr_activity) {

    companion object {
    }

    val startupTaskLazy = lazy { InterstitialManager(this, this) }

    val viewModel = viewModels<LanguagePathViewModel>()
    val languageLazy = lazy { BitmapOcrHelper() }
    /**
     * Null until assigned; showNoText dismisses it only when it is set.
     */
    var cropDialog: LoadingDialog? = null

    /**
     * Starts false and turns true on the first change to the crop window.
     */
    var hasCropChanged: Boolean = false

    override fun setupViews() {
        super.setupViews()
        App.instance.logEvent("LC_Crop_Show")

        AppUtils.setClickListener(binding.ivBack) {
            // The toolbar back button finishes directly, while system back goes through
            // ElraLioClickListener code 0.
            finish()
        }
        val model = viewModel.value
        val imagePath = model.path
        // With no stored path the crop view gets no image at all.
        if (imagePath != null) {
            val file = File(imagePath)
            val uri = Uri.fromFile(file)
            binding.preview.setImageUriAsync(uri)
        }
        AppUtils.setClickListener(binding.languageLabel, ElraLioClickListener(this, 1))

        binding.preview.setOnCropWindowChangedListener { hasCropChanged = true }

        AppUtils.setClickListener(binding.ivRotate, ElraLioClickListener(this, 2))

        AppUtils.setClickListener(binding.rlMainTakePhoto, ElraLioClickListener(this, 3))

        binding.languageLabel.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())


        setupBackCallback()
    }

    override fun onBackActionCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ElraLioClickListener(this@PreviewImageOcrActivity, 0).invoke(null)
        }
    }

    /**
     * The lines read from the crop go to translation as "[n] text" (ClickActionHandler 1); a
     * failed reading ends like a picture without text.
     */
    fun handleFinishAnalyzImage(isCancelled: Boolean, bitmap: Bitmap, visionText: Text?) {
        // A cancelled run returns without dismissing cropDialog or showing any message.
        if (isCancelled) return
        if (visionText == null) {
            showNoText()
            return
        }
        ClickActionHandler(1, ArrayList<Pair<String, List<Point>>>(), Pair(this, bitmap)).invoke(visionText)
    }

    /** No line of text was found in the crop. */
    fun showNoText() {
        cropDialog?.dismiss()
        Toast.makeText(this, getString(R.string.no_text_found), Toast.LENGTH_SHORT).show()
    }

}
