/*
 * A bottom-sheet picker that builds a language list from LanguagePrefs, marks the current language
 * as selected, filters the list from text input and reports the picked item. Callers set
 * languageType, showAutoLanguage, selectedCode and the callbacks before the view is set up,
 * because setupViews reads them while building the list. A click calls onLanguageSelected and then
 * dismisses the sheet; onDismiss then passes the last pick to onDismissed.
 */
package languagepicker

import android.content.DialogInterface
import com.eztg.all.translator.R
import com.valvivia.translateapp.base.collection.CollectionView
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.domain.models.TransLanguage
import app.databinding.TranslateInputBaseBinding
import dialogbase.BaseBottomSheetDialog
import app.flow.ModeFlags
import app.util2.AppUtils.setClickListener
import kotlinx.coroutines.Job
import app.support.LanguagePrefs
import language.MultiTextWatcher

class LanguageSelectDialog : BaseBottomSheetDialog(R.layout.bottom_language_dialog) {

    override fun getRootViewId() = R.id.llRoot
    var languageType: LANGUAGE_TYPE = LANGUAGE_TYPE.FORM_TYPE

    /** The callers' name for setting languageType. */
    @JvmName("chooseLanguageType")
    fun setLanguageType(type: LANGUAGE_TYPE) {
        languageType = type
    }
    var showAutoLanguage: Boolean = true

    var searchJob: Job? = null
    var selectedCode: String? = null
    var selectedLanguage: LanguageInfo? = null
    /**
     * Called with the clicked item before dismiss(). Its result is not read, so any handler that
     * takes a LanguageInfo fits.
     */
    var onLanguageSelected: ((languageCode: LanguageInfo) -> Any?) = { }
    var onDismissed: ((languageCode: LanguageInfo) -> Unit) = { }

    /**
     * This is the full unfiltered list that filterLanguages searches and restores.
     */
    val languages = ArrayList<LanguageInfo>()
    /**
     * Despite its name, this is the list adapter, created on first access.
     */
    val viewModel: LanguageDetectAdapter by lazy {
        LanguageDetectAdapter()
    }

    override fun setupViews() {
        super.setupViews()
        (binding as TranslateInputBaseBinding).llContent.setClickListener {}
        (binding as TranslateInputBaseBinding).collectionView.setBaseAdapter(viewModel)
        CollectionView.applyLinearLayout((binding as TranslateInputBaseBinding).collectionView)

        (binding as TranslateInputBaseBinding).inputEdit.addTextChangedListener(MultiTextWatcher(this, 3))

        (LanguagePrefs.getLanguages() as ArrayList<TransLanguage>).forEach {
            // The "auto" entry is kept only when showAutoLanguage is true.
            if ((it.languageCode.equals("auto") == false || showAutoLanguage)) {
                languages.add(
                    LanguageInfo(
                        it.languageCode,
                        it.languageName,
                        it.languageCode == if (selectedCode.isNullOrEmpty()) {
                            if (languageType == LANGUAGE_TYPE.FORM_TYPE) LanguagePrefs.getFromCode() else LanguagePrefs.getToCode()
                        } else selectedCode
                    )
                )
            }
        }

        (binding as TranslateInputBaseBinding).collectionView.submitItems(languages)

        viewModel.itemClickListener = {
            val item = viewModel.items[it.bindingAdapterPosition] as LanguageInfo
            if (selectedLanguage != null) {
                // After an earlier pick, a copy carrying the new code and name is kept, so the
                // earlier object's other fields survive.
                selectedLanguage = selectedLanguage?.copy(
                    languageCode = item.languageCode,
                    languageName = item.languageName
                )
            } else {
                selectedLanguage = item
            }

            onLanguageSelected.invoke(item)
            dismiss()
        }
    }

    override fun getDialogConfig(): ModeFlags {
        return ModeFlags().apply {
            isLazy = true
            isCached = true
            isExpanded = true
            isDraggable = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismissed runs only when selectedLanguage is non-null, which a row click guarantees.
        selectedLanguage?.let { onDismissed.invoke(it) }
    }
}
