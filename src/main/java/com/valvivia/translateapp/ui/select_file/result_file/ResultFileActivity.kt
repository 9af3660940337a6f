/*
 * Shows the result of a file translation: the file's size, its name and a type icon, with buttons
 * to share it, open it, save it to Downloads or leave. The file path, name and type index arrive
 * as intent extras, and the share and open actions use the same File built from the path extra.
 * Share and open give another app a FileProvider content URI with a read grant and set
 * skipAdOnStop, which onStop then reads to switch the resume ad. Saving goes through
 * exportToDownloads, which runs directly on Android 10 and up, or after the permission launcher
 * reports every requested permission granted.
 */
package com.valvivia.translateapp.ui.select_file.result_file

import ads.interstitial.InterstitialManager
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FILE_TYPE
import app.adimage.AppUtils.createDefaultNativeAd
import ads.interstitial.AppDatabaseHolder
import app.nativead.CreateLoad
import app.ads.resume.ResumeAdHelper
import app.ui3.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.valvivia.translateapp.ui.home.HomeActivity
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import network.NetworkUtil
import app.databinding.ToolbarContentBinding
import app.util2.AppUtils
import java.io.File

class ResultFileActivity : BaseActivity<ToolbarContentBinding>(
    R.layout.result_file_activity
) {
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires. A
     * denied permission ends here with no message and no export.
     */
    private val resultLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) exportToDownloads()
        }



    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first use in initViews from the stored ad config.
     */
    private val nativeAdManager by lazy { createDefaultNativeAd(this, AppDatabaseHolder.get(this).adConfig(), this) }
    /**
     * Read and reset by onStop; true means the resume ad is disabled when this screen stops.
     */
    var skipAdOnStop = true
    private val interstitialAdManager by lazy { InterstitialManager(this, this) }

    override fun initViews() {
        super.initViews()
        nativeAdManager.attachNativeContainer(binding().flNative)
        val shimmerView = binding().shimmerNative.shimmerContainerNative as ShimmerFrameLayout
        nativeAdManager.attachShimmer(shimmerView)
        nativeAdManager.emitUiState(CreateLoad)
        App.instance.logEvent("FL_Result_Show")
        val path = intent.getStringExtra("KEY_PATH_FILE")
        val fileOpen = File(path)
        // File.length returns 0 when no file exists at the path, so the title then shows the
        // formatted size of zero bytes.
        val fileSize = fileOpen.length()
        binding().titleText.setText(AppUtils.formatFileSize(fileSize))
        AppUtils.setClickListener(binding().ivBackToHome) {
            // The NetworkUtil flag picks the home screen. CLEAR_TOP removes screens above an
            // existing home instance, and finish drops this one as well.
            val home = if (NetworkUtil.isNewHomeEnabled(this)) HomeNewActivity::class.java else HomeActivity::class.java
            startActivity(Intent(this, home).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
        AppUtils.setClickListener(binding().ivBack) { showInterstitial() }
        AppUtils.setClickListener(binding().llShare) {
            // The chooser is another app's screen: no resume ad when coming back from it.
            skipAdOnStop = true
            // The MIME type comes from the path's extension, so a .pdf path gives application/pdf.
            // The read grant lets the receiving app open the content URI.
            val share = Intent(Intent.ACTION_SEND).setType(mimeType(fileOpen))
                .putExtra(Intent.EXTRA_STREAM, contentUri(fileOpen))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, intent.getStringExtra("KEY_NAME_FILE")))
        }
        AppUtils.setClickListener(binding().llDownload) {
            // From Android 10 on, the Downloads collection needs no storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) exportToDownloads()
            else resultLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        AppUtils.setClickListener(binding().llView) {
            // Set for the same reason as in share, since the viewer is another app's screen.
            skipAdOnStop = true
            startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(fileOpen), mimeType(fileOpen))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
        binding().subtitleText.setText(intent.getStringExtra("KEY_NAME_FILE"))
        binding().iconTwo.setImageResource(
            when (FILE_TYPE.valueOfName(intent.getIntExtra("KEY_TYPE_FILE", DEFAULT_INDEX))) {
                FILE_TYPE.PDF -> R.drawable.ic_file_pdf
                FILE_TYPE.DOC -> R.drawable.ic_file_docs
                FILE_TYPE.EXCEL -> R.drawable.ic_file_excel
                FILE_TYPE.PPT -> R.drawable.ic_file_ppt
            }
        )
        setupBackCallback()
    }

    override fun onStop() {
        super.onStop()
        // A true flag disables the resume ad. A false flag re-enables it and is reset to true, so
        // the false setting lasts for one stop only.
        if (skipAdOnStop) {
            ResumeAdHelper.getInstance().disabled = true
        } else {
            skipAdOnStop = true
            ResumeAdHelper.getInstance().disabled = false
        }
    }

    /** Copies the translated file into the public Downloads under its result name. */
    private fun exportToDownloads() {
        // Reads the extras again rather than reusing the File from initViews, because this also
        // runs from the permission callback.
        val file = File(intent.getStringExtra("KEY_PATH_FILE") ?: "")
        val name = intent.getStringExtra("KEY_NAME_FILE") ?: file.name
        // Any failure, including a null row or stream that !! turns into an exception, is caught
        // here and ends in the failure toast.
        val saved = runCatching {
            val out = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    // The MediaStore row takes the result name, while the MIME type comes from the
                    // source file's extension.
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    put(MediaStore.Downloads.MIME_TYPE, mimeType(file))
                }
                contentResolver.openOutputStream(contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!)!!
            } else {
                // Before Android 10 the file is written straight into the public Downloads folder,
                // and a file of the same name there is overwritten.
                @Suppress("DEPRECATION")
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).outputStream()
            }
            // use closes both streams whether or not the copy succeeds.
            out.use { file.inputStream().use { input -> input.copyTo(it) } }
        }.isSuccess
        Toast.makeText(this, if (saved) R.string.file_downloaded else R.string.file_download_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * The authority must match the FileProvider declared for this package. getUriForFile throws
     * for a file outside that provider's configured paths.
     */
    private fun contentUri(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)

    /**
     * An extension the map does not know, such as .xyz, falls back to application/octet-stream.
     */
    private fun mimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"

    override fun showInterstitial() {
        // finish runs from the ad manager's callback, so the screen closes after the interstitial
        // step rather than before it.
        interstitialAdManager.showAdThen(false) { finish() }
    }


}
