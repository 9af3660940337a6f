/*
 * Routes each text change of an edit field to one screen-specific handler, chosen by kind, that
 * filters or searches with the new text or toggles buttons, icons and backgrounds on the target
 * screen. onTextChanged dispatches, and beforeTextChanged and afterTextChanged do nothing. Each
 * handler checks kind again before casting target, so it does nothing for the wrong kind, except
 * onTextEventN, whose else branch serves every kind other than 6. The watcher keeps no state of
 * its own and only reads and writes fields of the target.
 */
package language

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.dictionary.DictionaryActivity
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity
import com.valvivia.translateapp.ui.language.LanguageActivity
import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity
import app.databinding.TranslateBaseBinding
import languagepicker.LanguageSelectDialog
import languagepicker.filterLanguages
import kotlinx.coroutines.launch
import app.util2.AppUtils

/**
 * One watcher serves several screens; kind picks the handler and fixes what target must be. 0
 * LanguageActivity, 3 LanguageSelectDialog, 4 DictionaryActivity,
 * 5 DictionaryNewActivity, 6 InputActivity, any other value TranslateTextActivity. A mismatched
 * target throws ClassCastException on the first change. Kinds 1 (ClearableInput) and 2
 * (SearchView) were library watchers merged in by the optimiser; they wait, left out, in
 * MultiTextWatcherLibraryCases.kt.
 */
internal class MultiTextWatcher(private val target: Any?, private val kind: Int) :
    TextWatcher {

    /**
     * Builds a new LanguageFilter over the activity's current adapter on every change and filters
     * with the full text, not just the inserted part; start, before and count go unused here and
     * in every other handler.
     */
    private fun onTextEventH(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        if (kind == 0) {
            val collectionClockedAdapter: BaseLanguageAdapter =
                (target as LanguageActivity).adapter
            LanguageFilter(collectionClockedAdapter).filter(paramCharSequence.toString())
        }
    }

    private fun onTextEventK(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        if (kind == 3) {
            // A null sequence becomes the empty query.
            val str: String = (paramCharSequence ?: "").toString()
            val languageSelectDialog: LanguageSelectDialog = target as LanguageSelectDialog
            // Cancel the running search before starting one for the new query
            languageSelectDialog.searchJob?.cancel(null)
            // The new job runs in the dialog's lifecycleScope and is stored in searchJob so the
            // next change can cancel it; at most one search started here stays uncancelled at a
            // time.
            languageSelectDialog.searchJob = languageSelectDialog.lifecycleScope.launch {
                filterLanguages(str, languageSelectDialog)
            }
        }
    }

    private fun onTextEventL(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        if (kind == 4) {
            val str: String = paramCharSequence.toString()
            val dictionaryActivity = target as DictionaryActivity
            // searchWord runs on every change, including the change that empties the field.
            dictionaryActivity.searchWord(str)
            // The cast assumes binding.clearIcon is an AppCompatImageView; any other view type
            // throws.
            val appCompatImageView = dictionaryActivity.binding.clearIcon as AppCompatImageView
            // The clear icon shows only while there is text.
            appCompatImageView.setVisibility(
                if (TextUtils.isEmpty(paramCharSequence)) View.GONE else View.VISIBLE
            )
        }
    }

    private fun onTextEventM(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        if (kind == 5) {
            val dictionaryNewActivity = target as DictionaryNewActivity
            // isSearching gates the log so Dictionary_EnterWords_Click is logged once while the
            // flag stays true, not on every keystroke; nothing here resets it.
            if (!dictionaryNewActivity.isSearching) {
                dictionaryNewActivity.isSearching = true
                App.instance.logEvent("Dictionary_EnterWords_Click")
            }
            val flag1: Boolean
            // Emptiness is judged on the trimmed text, not the raw text.
            if (paramCharSequence.toString().trim().length == 0) {
                flag1 = true
            } else {
                flag1 = false
            }
            // Example: "  " trims to length 0, which hides ivClear and cvSuggest; "a" shows
            // ivClear but leaves cvSuggest as it was, since only the empty case touches it.
            if (flag1) {
                AppUtils.gone(dictionaryNewActivity.binding.ivClear)
                AppUtils.gone(dictionaryNewActivity.binding.cvSuggest)
            } else {
                AppUtils.visible(dictionaryNewActivity.binding.ivClear)
            }
        }
    }

    private fun onTextEventN(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        if (kind == 6) {
            val flag: Boolean
            // Unlike kind 5, the raw text is tested, so a single space already enables the
            // translate button.
            if (paramCharSequence.toString().isEmpty()) {
                flag = true
            } else {
                flag = false
            }
            val inputActivity = target as InputActivity
            if (flag) {
                inputActivity.binding.btnTranslate.setEnabled(false)
                inputActivity.binding.btnTranslate.setBackground(
                    inputActivity.getDrawable(R.drawable.button_translate_disable)
                )
            } else {
                inputActivity.binding.btnTranslate.setEnabled(true)
                inputActivity.binding.btnTranslate.setBackground(
                    inputActivity.getDrawable(R.drawable.shape_bg_blue_radius_10)
                )
            }
        } else {
            // Reached for every kind other than 6; width is just the text length, so 0 means an
            // empty field.
            val width: Int = paramCharSequence.toString().length
            val flag1: Boolean
            if (width == 0) {
                flag1 = true
            } else {
                flag1 = false
            }
            val translateTextActivity = target as TranslateTextActivity
            // Empty text hides the close button and gives translateText the gray background; any
            // other text shows the button with the blue background.
            if (flag1) {
                // binding is cast to TranslateBaseBinding on each access; another binding type
                // throws ClassCastException.
                val closeButton = (translateTextActivity.binding as TranslateBaseBinding).ivClose
                AppUtils.gone(closeButton)
                val translateBinding = translateTextActivity.binding as TranslateBaseBinding
                val drawable = AppUtils.getAppDrawable(R.drawable.shape_bg_gray_corner_16)
                translateBinding.translateText.setBackground(drawable)
            } else {
                val closeButton = (translateTextActivity.binding as TranslateBaseBinding).ivClose
                AppUtils.visible(closeButton)
                val translateBinding = translateTextActivity.binding as TranslateBaseBinding
                val drawable = AppUtils.getAppDrawable(R.drawable.shape_bg_blue_radius_16)
                translateBinding.translateText.setBackground(drawable)
            }
        }
    }

    /**
     * All work happens in onTextChanged, so these two callbacks stay empty to satisfy TextWatcher.
     */
    override fun afterTextChanged(paramEditable: Editable?) {
    }

    override fun beforeTextChanged(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
    }

    override fun onTextChanged(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        // Kind 6 and any unlisted kind both go to onTextEventN, which splits them again on kind ==
        // 6.
        when (kind) {
            0 -> onTextEventH(paramCharSequence, paramInt1, paramInt2, paramInt3)
            3 -> onTextEventK(paramCharSequence, paramInt1, paramInt2, paramInt3)
            4 -> onTextEventL(paramCharSequence, paramInt1, paramInt2, paramInt3)
            5 -> onTextEventM(paramCharSequence, paramInt1, paramInt2, paramInt3)
            6 -> onTextEventN(paramCharSequence, paramInt1, paramInt2, paramInt3)
            else -> onTextEventN(paramCharSequence, paramInt1, paramInt2, paramInt3)
        }
    }
}
