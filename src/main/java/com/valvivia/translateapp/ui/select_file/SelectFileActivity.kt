/*
 * Lets the user pick a document, see its name, size and type icon, choose a target language and
 * start translating it through SelectFileViewModel. selectedPath and fileType hold the current
 * choice, and updateHowtoUi switches the screen between the empty how-to state and the chosen-file
 * state. The close button clears both fields and returns the screen to the empty state.
 * onTranslateClicked reads a stored flag to decide whether a confirmation dialog comes before
 * translation, while view-model states are collected in observeState. A native ad fills the bottom
 * container, and leaving goes through an interstitial unless the how-to dialog is showing.
 */
package com.valvivia.translateapp.ui.select_file

import android.content.SharedPreferences
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.activity.viewModels
import app.adimage.AppUtils.preloadAd
import app.ui3.BaseActivity
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FILE_TYPE
import ads.interstitial.AppDatabaseHolder
import ads.interstitial.InterstitialManager
import app.databinding.SelectFileActivityBinding
import howto.HowtoDialog
import app.permission.ShowAgainDialog
import app.util2.AppUtils.collectWhenCreated
import app.util2.AppUtils.getAppColor
import app.util2.AppUtils.getAppDrawable
import app.util2.AppUtils.getStringOrEmpty
import app.util2.AppUtils.makeGone
import app.util2.AppUtils.makeVisible
import app.util2.AppUtils.setClickListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.support.LanguagePrefs
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.ads.resume.ResumeAdHelper
import filepicker.FilePickerCallback
import filepicker.SelectFileDialogAction
import filepicker.SelectFileFlowCoroutine
import filepicker.SelectFileUiAction
import filepicker.SelectFileViewModel
import filepicker.translateAfterDelay
import result.Result
import app.clicks.SpannableBuilder

class SelectFileActivity :
    BaseActivity<SelectFileActivityBinding>(R.layout.select_file_activity){

    /**
     * A null value means no file is chosen, and onTranslateClicked then starts nothing.
     */
    var selectedPath: String? = null
    /**
     * Picks the icon in updateHowtoUi, where null or any type other than DOC, EXCEL or PPT falls
     * back to the PDF icon.
     */
    var fileType: FILE_TYPE? = null

    val viewModel: SelectFileViewModel by viewModels()

    /**
     * Created on first use, and the same instance is what showDialog and showInterstitial check
     * with isAdded.
     */
    val dialog: HowtoDialog by lazy {
        SelectFileDialogAction(this, 4).invoke() as HowtoDialog
    }

    private val howtoSelectNative: NativeAdLoader by lazy {
        SelectFileDialogAction(this, 5).invoke() as NativeAdLoader
    }

    /**
     * Only interstitialLazy.value is read, in showInterstitial, so the manager is built when the
     * screen is first left and not at startup.
     */
    @JvmField
    val interstitialLazy: Lazy<InterstitialManager> = lazy {
        SelectFileDialogAction(this, 6).invoke() as InterstitialManager
    }

    override fun setupViews() {
        super.setupViews()
        // The last argument is read from AppDatabaseHolder, so preloading follows the stored
        // enabled flag.
        preloadAd(
            this,
            "YOUR_NATIVE_AD_UNIT_ID",
            R.layout.native_ads_no_medium_cta_bottom,
            AppDatabaseHolder.get(App.instance).isEnabled(),
        )
        // Hiển thị native quảng cáo trên activity lựa chọn file
        with(howtoSelectNative) {
            // The container and the shimmer are attached before CreateLoad is emitted, so the
            // loader has its views in place when loading starts.
            attachNativeContainer(binding.flNative)
            attachShimmer(binding.nativeAds.shimmerContainerNative as ShimmerFrameLayout)
            emitUiState(CreateLoad)
        }
        App.instance.logEvent("FileTranslator_Show")

        // Tạo chuỗi spannable để bôi đậm text cho dòng mô tả "Click “Select file” button to add a document"
        SpannableBuilder()
            .append(getStringOrEmpty(R.string.click, this) + " ")
            .append("“" + getStringOrEmpty(R.string.select_file, this) + "” ")
            .applySpan(RelativeSizeSpan(1.1f))
            .applySpan(StyleSpan(android.graphics.Typeface.BOLD))
            .append(getStringOrEmpty(R.string.button_to_add_a_document, this) + " ")
            .builder
            .apply {
                // The target language shown in tvTo is read from LanguagePrefs each time the views
                // are set up.
                val code = LanguagePrefs.getToCode()
                val lang = LanguagePrefs.getDisplayName(code)
                binding.tvTo.text = lang
                // Inside apply, this is the builder's output and not the activity, so the activity
                // has to be named explicitly here.
                binding.tvTo.setClickListener(SelectFileUiAction(this@SelectFileActivity, 0))
                // Assigns the bold, enlarged spannable line built above as the first how-to line.
                binding.tvContentHowtoFirst.text = this
            }
        // Clearing both fields here matters because onTranslateClicked and updateHowtoUi read them
        // later.
        binding.ivClose.setClickListener {
            selectedPath = null
            fileType = null
            updateHowtoUi(null, null, false)
        }

        // Xử lý click vào các nút chọn file, ngôn ngữ hoặc dịch
        binding.tvSelectFile.setClickListener(SelectFileUiAction(this, 3))
        binding.tvTranslate.setClickListener(SelectFileUiAction(this, 4))
        binding.ivBack.setClickListener(SelectFileUiAction(this, 5))

        // The screen always starts in the empty how-to state until a file is chosen.
        updateHowtoUi(null, null, false)
    }

    // Lắng nghe uiState từ viewModel
    override fun observeState() {
        // Each emitted state reaches the screen through MultiTaskHandler kind 7.
        collectWhenCreated(viewModel.uiState, SelectFileFlowCoroutine(this, null) as suspend (Result) -> Unit)
    }

    // Cập nhật giao diện lựa chọn file
    fun updateHowtoUi(path: String?, fileSize: String?, isFileUploaded: Boolean) {
        with(binding) {
            when (isFileUploaded) {
                true -> {
                    // Xóa note phía dưới
                    tvTitleHowto.makeGone()
                    tvContentHowtoFirst.makeGone()
                    llFileList.makeGone()
                    tvContentHowtoSecond.makeGone()
                    tvContentHowtoThird.makeGone()
                    tvContentHowtoFour.makeGone()
                    tvContentHowtoFive.makeGone()
                    tvSelectFile.makeGone()
                    tvTranslate.makeVisible()

                    // Đổi ảnh cổ file theo từng loại và hiện tên cùng file size
                    val fileIconRes = when (fileType) {
                        FILE_TYPE.DOC -> R.drawable.ic_file_docs
                        FILE_TYPE.EXCEL -> R.drawable.ic_file_excel
                        FILE_TYPE.PPT -> R.drawable.ic_file_ppt
                        else -> R.drawable.ic_file_pdf
                    }
                    ivTitle.setImageResource(fileIconRes)
                    tvTitle.text = path
                    tvContent.text = fileSize

                    // Đổi style và visibility các thành phần nằm box file
                    tvContent.setTextColor(getAppColor(R.color.color_383838))
                    ivClose.makeVisible()
                    llBackgroundSelectFile.background = getAppDrawable(R.drawable.shape_bg_white_corner_16)
                    llLanguage.makeVisible()
                }

                else -> {
                    // Hiện lên những note ở phần how to
                    tvTitleHowto.makeVisible()
                    tvContentHowtoFirst.makeVisible()
                    llFileList.makeVisible()
                    tvContentHowtoSecond.makeVisible()
                    tvContentHowtoThird.makeVisible()
                    tvContentHowtoFour.makeVisible()
                    tvContentHowtoFive.makeVisible()
                    tvSelectFile.makeVisible()
                    tvTranslate.makeGone()

                    // Đổi icon, text, text và style các thành phần nằm box file
                    ivTitle.setImageResource(R.drawable.ic_upload_file)
                    // The text resources are resolved against the activity, because this inside
                    // with(binding) is the binding.
                    tvTitle.text = getStringOrEmpty(R.string.choose_a_file_to_translate, this@SelectFileActivity)
                    tvContent.text = getStringOrEmpty(R.string.upload_file, this@SelectFileActivity)
                    tvContent.setTextColor(getAppColor(R.color.color_ED2828))
                    ivClose.makeGone()
                    llBackgroundSelectFile.background = getAppDrawable(R.drawable.dashed_border)
                    llLanguage.makeGone()
                }
            }
        }
    }

    fun onTranslateClicked() {
        val sharePref = AppDatabaseHolder.get(App.instance).prefs as SharedPreferences
        // The flag defaults to true when the key is missing, so the confirmation dialog is shown
        // until the stored value becomes false.
        val isChecked = sharePref.getBoolean("KEY_SHOW_THIS_AGAIN", true)

        // Hiển thị dialog lưu ý trước khi dịch
        when (isChecked) {
            true -> {
                App.instance.logEvent("FL_Dialog_Minute_Show")
                ShowAgainDialog().apply {
                    // Translation starts only when the dialog action runs, and it re-reads
                    // selectedPath, so clearing the file before confirming starts nothing.
                    dialogAction = {
                        selectedPath?.let { viewModel.startTranslation(it, LanguagePrefs.getToCode(), null) }
                    }
                    moduleProvider = {}
                }
                    .show(supportFragmentManager, ShowAgainDialog::class.java.simpleName)
            }

            else -> {
                // Returns without starting anything when no file is selected.
                val path = selectedPath ?: return
                viewModel.startTranslation(path, LanguagePrefs.getToCode(), null)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Once something has set firstResume to false, the next stop disables the resume ad once
        // and sets the flag back; every other stop enables it again.
        if (!firstResume) {
            firstResume = true
            ResumeAdHelper.instance.disabled = true
        } else {
            ResumeAdHelper.instance.disabled = false
        }
    }

    /**
     * Registered as a property so the result launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val filePicker = registerForActivityResult(StartActivityForResult(), FilePickerCallback(this))

    var firstResume = true

    private fun showDialog() {
        // The isAdded check stops the same dialog fragment from being shown twice, which the
        // fragment manager would reject.
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, HowtoDialog::class.java.simpleName)
        }
    }

    // Hiện interstitial khi dialog chưa được hiển thị
    override fun showInterstitial() {
        // When the how-to dialog is showing, nothing happens; otherwise the activity finishes
        // through the interstitial's callback.
        if (!dialog.isAdded)
            interstitialLazy.value.showAdThen(false) { finish() }
    }

    /**
     * Hands the translation result to translateAfterDelay together with this activity.
     */
    suspend fun showTranslateResult(result: Result) = translateAfterDelay(this, result)

    companion object {
        @JvmField
        val initialValue = 0
    }
}
