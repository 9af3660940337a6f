/*
 * Routes the three result callbacks (onComplete, onFailure, onSuccess) to one of several screens,
 * chosen by the integer kind fixed at construction. In each callback a when on kind casts target
 * to the screen it expects: ResultNewActivity for 2, SelectFileActivity for 7 and
 * ConversionFragment for 8. In onSuccess, every other kind is cast to DetectObjectResultActivity.
 * The payload is read only in onSuccess, always as a Result whose value is cast again per kind.
 * For kind 2 that value is a DictionaryInfo, which is turned into phonetic chips, styled
 * definition text, and synonym and antonym groups. target and extra are public mutable fields, so
 * they must hold the matching types before a callback fires, or the unchecked casts throw.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import result.Result
import result.Callback as ResultCallback
import app.clicks.SpannableBuilder
import phrase.ClickActionHandler
import app.conversion.ConversionFragment
import howto.HowtoDialog
import app.util2.AppUtils

import com.eztg.all.translator.R
import com.google.android.flexbox.FlexboxLayout
import com.valvivia.translateapp.data.model.Definition
import com.valvivia.translateapp.domain.models.DictionaryInfo
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import com.valvivia.translateapp.ui.select_file.SelectFileActivity

import kotlinx.coroutines.launch

/**
 * Implements all three methods of ResultCallback. Because kind never changes after construction,
 * an instance takes the same branch in every call.
 */
class MultiTaskHandler : ResultCallback {
    /**
     * Selects the branch in every callback. Kinds 2, 7 and 8 have their own cases; any other value
     * reaches only the else case of onSuccess and does nothing in onComplete and onFailure.
     */
    @JvmField
    val kind: Int

    /**
     * The screen the callbacks update. It is cast without a check to the type the kind expects, so
     * a null or mismatched value throws at the cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Payload read only by onSuccess, where each branch that uses it casts it to Result.
     * onComplete and onFailure ignore it.
     */
    @JvmField
    var extra: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * Takes extra before target, the reverse of the first constructor's order, and assigns the
     * same two fields.
     */
    constructor(kind: Int, extra: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    /**
     * Leaves target and extra null. Both are public vars, so they can be assigned before a
     * callback fires; until then any branch that casts them throws.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    private fun clearState() {
    }

    private fun resetState() {
    }

    private fun handleFailure(exception: Throwable) {
    }

    private fun resetCounters() {
    }

    private fun releaseResources() {
    }

    private fun cleanupState() {
    }

    /**
     * Only kind 7 acts here. It shows the activity's dialog on its support fragment manager,
     * tagged with HowtoDialog's simple class name.
     */
    override fun onComplete() {
        when (this.kind) {
            2 -> {}
            7 -> {
                val activity = this.target as SelectFileActivity
                // Calling show on a DialogFragment that is already added throws
                // IllegalStateException, so a repeated onComplete leaves the visible dialog alone.
                if (!activity.dialog.isAdded) {
                    val supportFragmentManager = activity.supportFragmentManager
                    activity.dialog.show(supportFragmentManager, HowtoDialog::class.java.simpleName)
                }
            }


            8 -> {}
        }
    }

    /**
     * Kind 2 hides the dictionary section. Kind 7 closes the dialog shown in onComplete, shows an
     * error toast and resets the view model.
     */
    override fun onFailure() {
        when (this.kind) {
            2 -> {
                val activity = this.target as ResultNewActivity
                val layout: LinearLayout = activity.binding.dictionaryAllLayout
                AppUtils.makeGone(layout)
                return
            }

            7 -> {
                val activity = this.target as SelectFileActivity
                // Dismisses only an attached dialog, which covers the cases where onComplete never
                // showed it or it was already closed.
                if (activity.dialog.isAdded) {
                    activity.dialog.dismiss()
                }
                Toast.makeText(
                    activity, AppUtils.getStringOrEmpty(
                        R.string.translation_error, activity
                    ), Toast.LENGTH_SHORT
                ).show()
                // This is the view model's resetState, not the private method of the same name in
                // this class.
                activity.viewModel.resetState()
                return
            }

            8 -> {}
        }
    }

    /**
     * Fills the screen for the kind. Kind 2 renders dictionary details, 7 passes the Result to the
     * activity, 8 refreshes the conversation list, and any other kind refreshes
     * DetectObjectResultActivity's result list.
     */
    override fun onSuccess() {
        when (this.kind) {
            2 -> {
                val activity = this.target as ResultNewActivity
                val dictionaryLayout: LinearLayout = activity.binding.dictionaryAllLayout
                // The section is made visible before info is checked, so a null DictionaryInfo
                // leaves it shown with nothing added to it.
                AppUtils.makeVisible(dictionaryLayout)
                val info = (this.extra as Result).value as DictionaryInfo?
                if (info != null) {
                    // Each phonetic with non-empty text becomes a centred pill in
                    // dictionaryFlexbox. The container is not cleared first, so a second success
                    // on the same activity appends further pills.
                    for (phonetic in info.phonetics) {
                        if (phonetic.text.length > 0) {
                            val view = TextView(activity)
                            view.text = phonetic.text
                            // Keeps the audio string on the view itself as its tag. The click
                            // handler below is also given the whole phonetic entry.
                            view.tag = phonetic.audio
                            view.setPadding(
                                AppUtils.getDimension(R.dimen.fbase_dimen_12, activity).toInt(),
                                AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt(),
                                AppUtils.getDimension(R.dimen.fbase_dimen_12, activity).toInt(),
                                AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt()
                            )
                            // 17 is Gravity.CENTER, that is CENTER_HORIZONTAL (1) or
                            // CENTER_VERTICAL (16).
                            view.gravity = 17
                            view.background = ContextCompat.getDrawable(
                                activity,
                                R.drawable.shape_bg_white_corner_22_stroke_1_gray
                            )
                            view.setTextColor(AppUtils.getColor(R.color.color_383838))
                            AppUtils.setFont(view, R.font.inter_regular)
                            view.textSize = AppUtils.getTextSize(activity)
                            // Only entries with a non-empty audio string get the speaker icon at
                            // the end. Entries without audio still get the click listener below.
                            if (phonetic.audio.length > 0) {
                                view.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null,
                                    ContextCompat.getDrawable(activity, R.drawable.ic_volume_high_blue), null
                                )
                            }
                            view.compoundDrawablePadding = AppUtils.getDimension(R.dimen.fbase_dimen_8, activity).toInt()
                            // -2 is WRAP_CONTENT for both width and height. The fbase_dimen_16
                            // right margin spaces pills along a row.
                            val params = ViewGroup.MarginLayoutParams(-2, -2)
                            params.setMargins(
                                0, AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt(),
                                AppUtils.getDimension(R.dimen.fbase_dimen_16, activity).toInt(), 0
                            )
                            view.layoutParams = params
                            view.isClickable = true
                            view.isFocusable = true
                            // Passes 350 ms to the single-click helper, together with a
                            // ClickActionHandler of kind 2 that carries the phonetic and the
                            // activity.
                            AppUtils.setOnSingleClickListener(view, 350L, ClickActionHandler(2, phonetic, activity))
                            activity.binding.dictionaryFlexbox.addView(view)
                        }
                    }

                    // Word class headers and their definitions, styled separately
                    val spannable = SpannableBuilder()
                    // definitions mixes String headers with Definition entries, and any other type
                    // is skipped. For example, ["noun", d1, "verb", d2] yields the noun header,
                    // d1's line, a blank line, the verb header, then d2's line.
                    info.definitions.forEachIndexed { index, item ->
                        if (item is String) {
                            // Adds a newline before every header except the first, so word classes
                            // are separated but the text never starts with a blank line.
                            if (index != 0) {
                                spannable.append("\n")
                            }
                            spannable.append(item + "\n")
                            // Headers are drawn 1.3 times larger in the main colour. Each span
                            // call follows the append it belongs to, and SpannableBuilder decides
                            // which range each span covers.
                            spannable.applySpan(RelativeSizeSpan(1.3f))
                            spannable.applySpan(ForegroundColorSpan(AppUtils.getColor(R.color.color_main)))
                        } else if (item is Definition) {
                            // A Definition with empty text is dropped together with its example.
                            if (item.definition.length > 0) {
                                spannable.append("\n- " + item.definition + "\n")
                                spannable.applySpan(ForegroundColorSpan(AppUtils.getColor(R.color.color_383838)))
                                if (item.example.length > 0) {
                                    spannable.append(
                                        "\n" + activity.getString(R.string.for_example) + ": \u201c"
                                                + item.example + "\u201d\n"
                                    )
                                    spannable.applySpan(RelativeSizeSpan(0.8f))
                                    // StyleSpan(2) is Typeface.ITALIC. Examples therefore appear
                                    // at 0.8 size in italics, inside curly quotes after the
                                    // localised for-example label.
                                    spannable.applySpan(StyleSpan(2))
                                    spannable.applySpan(ForegroundColorSpan(AppUtils.getColor(R.color.color_383838)))
                                }
                            }
                        }
                    }
                    val binding = activity.binding
                    val definitionText: SpannableStringBuilder = spannable.builder
                    // The built text replaces whatever dictionaryContentText held. The view
                    // containers in this branch, by contrast, are only added to.
                    binding.dictionaryContentText.setText(definitionText)

                    // Synonyms are a header string followed by a list of words
                    if (info.synonyms.any { it is List<*> && it.firstOrNull() is String }) {
                        // The section shows only if some element is a list whose first item is a
                        // String. An empty list, or a list containing only headers, hides it.
                        val synonymsLayout: LinearLayout = activity.binding.synonymsLayout
                        AppUtils.makeVisible(synonymsLayout)
                        // Walks header and list pairs. A String header is drawn only when the next
                        // element is a List, and each List becomes a wrapping flexbox of word
                        // chips. For ["noun", ["big","large"], "adj", ["huge"]], this produces
                        // noun, then big and large, then adj with a top margin, then huge.
                        info.synonyms.forEachIndexed { index, item ->
                            if (item is String && info.synonyms.size > index + 1) {
                                if (info.synonyms[index + 1] is List<*>) {
                                    val view = TextView(activity)
                                    view.text = item
                                    view.setTextColor(AppUtils.getColor(R.color.color_main))
                                    AppUtils.setFont(view, R.font.inter_regular)
                                    view.textSize = AppUtils.getTextSize(activity)
                                    val params = ViewGroup.MarginLayoutParams(-2, -2)
                                    // Every header except the one at index 0 gets the
                                    // fbase_dimen_12 top margin, which separates it from the chips
                                    // above.
                                    if (index != 0) {
                                        params.setMargins(
                                            0, AppUtils.getDimension(R.dimen.fbase_dimen_12, activity).toInt(), 0,
                                            0
                                        )
                                    }
                                    view.layoutParams = params
                                    activity.binding.resultSynonymsLayout.addView(view)
                                }
                            } else if (item is List<*>) {
                                val flexbox = FlexboxLayout(activity)
                                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. flexWrap
                                // 1 is WRAP and justifyContent 0 is FLEX_START, so chips fill rows
                                // from the start and wrap onto new rows.
                                flexbox.layoutParams = ViewGroup.LayoutParams(-1, -2)
                                flexbox.setFlexWrap(1)
                                flexbox.setJustifyContent(0)
                                // The cast checks only that item is a List, not its elements, so a
                                // non-String element throws ClassCastException when the loop reads
                                // it.
                                val words = item as? List<String>
                                if (words != null) {
                                    for (word in words) {
                                        val view = TextView(activity)
                                        view.text = word
                                        view.setPadding(
                                            AppUtils.getDimension(R.dimen.fbase_dimen_18, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_10, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_18, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_10, activity).toInt()
                                        )
                                        view.gravity = 17
                                        view.background = ContextCompat.getDrawable(
                                            activity,
                                            R.drawable.shape_bg_white_corner_22_stroke_1_gray
                                        )
                                        view.setTextColor(AppUtils.getColor(R.color.color_383838))
                                        AppUtils.setFont(view, R.font.inter_regular)
                                        view.textSize = AppUtils.getTextSize(activity)
                                        val params = ViewGroup.MarginLayoutParams(-2, -2)
                                        params.setMargins(
                                            0, AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt(), 0
                                        )
                                        view.layoutParams = params
                                        flexbox.addView(view)
                                    }
                                }
                                activity.binding.resultSynonymsLayout.addView(flexbox)
                            }
                        }
                    } else {
                        val synonymsLayout: LinearLayout = activity.binding.synonymsLayout
                        // With no list of words, the section is hidden and nothing is added to it.
                        AppUtils.hide(synonymsLayout)
                    }

                    // Antonyms use the same header-then-words layout
                    if (info.antonyms.any { it is List<*> && it.firstOrNull() is String }) {
                        val antonymsLayout: LinearLayout = activity.binding.antonymsLayout
                        AppUtils.makeVisible(antonymsLayout)
                        // Tracks whether the element being visited is the first one.
                        var first = true
                        info.antonyms.forEachIndexed { index, item ->
                            if (item is String && info.antonyms.size > index + 1) {
                                if (info.antonyms[index + 1] is List<*>) {
                                    val view = TextView(activity)
                                    view.text = item
                                    view.setTextColor(AppUtils.getColor(R.color.color_main))
                                    AppUtils.setFont(view, R.font.inter_regular)
                                    view.textSize = AppUtils.getTextSize(activity)
                                    val params = ViewGroup.MarginLayoutParams(-2, -2)
                                    // Unlike the synonyms block, only a header at index 0 gets the
                                    // top margin, because first is cleared after every element
                                    // whatever its type. With the example list above, noun is
                                    // spaced and adj is not.
                                    if (first) {
                                        params.setMargins(0, AppUtils.getDimension(R.dimen.fbase_dimen_12, activity).toInt(), 0, 0)
                                    }
                                    view.layoutParams = params
                                    activity.binding.resultAntonymsLayout.addView(view)
                                }
                            } else if (item is List<*>) {
                                val flexbox = FlexboxLayout(activity)
                                flexbox.layoutParams = ViewGroup.LayoutParams(-1, -2)
                                flexbox.setFlexWrap(1)
                                flexbox.setJustifyContent(0)
                                val words = item as? List<String>
                                if (words != null) {
                                    for (word in words) {
                                        val view = TextView(activity)
                                        view.text = word
                                        view.setPadding(
                                            AppUtils.getDimension(R.dimen.fbase_dimen_18, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_10, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_18, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_10, activity).toInt()
                                        )
                                        view.gravity = 17
                                        view.background = ContextCompat.getDrawable(
                                            activity,
                                            R.drawable.shape_bg_white_corner_22_stroke_1_gray
                                        )
                                        view.setTextColor(AppUtils.getColor(R.color.color_383838))
                                        AppUtils.setFont(view, R.font.inter_regular)
                                        view.textSize = AppUtils.getTextSize(activity)
                                        val params = ViewGroup.MarginLayoutParams(-2, -2)
                                        params.setMargins(
                                            0, AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt(),
                                            AppUtils.getDimension(R.dimen.fbase_dimen_6, activity).toInt(), 0
                                        )
                                        view.layoutParams = params
                                        flexbox.addView(view)
                                    }
                                }
                                activity.binding.resultAntonymsLayout.addView(flexbox)
                            }
                            // Runs for every element, including strings that have no following
                            // list.
                            first = false
                        }
                        // Returns here so that the hide below runs only when the antonyms check
                        // fails.
                        return
                    }
                    val antonymsLayout: LinearLayout = activity.binding.antonymsLayout
                    AppUtils.hide(antonymsLayout)
                }
                return
            }

            7 -> {
                val activity = this.target as SelectFileActivity
                val result = this.extra as Result
                // Runs showTranslateResult inside the activity's lifecycleScope, which is
                // cancelled when the activity is destroyed, so the launched work does not outlive
                // it.
                activity.lifecycleScope.launch {
                    activity.showTranslateResult(result)
                }
                return
            }

            8 -> {
                val fragment = this.target as ConversionFragment
                val binding = fragment.binding
                val result = this.extra as Result
                // A null value is passed to submitList as it is; a value that is not a List throws
                // at this cast.
                val messages = result.value as List<*>?
                binding.listContent.submitList(messages)

                // tvBroom is shown only while the list holds at least one message. Both null and
                // empty hide it.
                val broom: View = fragment.binding.tvBroom
                val current = result.value as List<*>?
                broom.visibility = if (current == null || current.isEmpty()) View.GONE else View.VISIBLE

                // Scroll to the newest message only once
                if (fragment.conversationStarted) {
                    // The flag is cleared before scrolling, so only the first success after it is
                    // set scrolls. Later successes leave the position unchanged.
                    fragment.conversationStarted = false
                    val list = result.value as List<*>?
                    if (list != null) {
                        // lastIndex is size - 1, for example 4 for five messages. An empty list
                        // gives -1, which is passed on unchanged.
                        val scrollPosition = list.lastIndex
                        fragment.binding.listContent.scrollToPosition(scrollPosition)
                    }
                }
                return
            }


            else -> {
                // Every kind other than 2, 7 or 8 lands here. It assumes a
                // DetectObjectResultActivity target and a Result whose value is a list or null.
                val binding = (this.target as DetectObjectResultActivity).binding
                val resultList = (this.extra as Result).value as List<*>?
                binding.rvResult.submitList(resultList)
                return
            }
        }
    }
}
