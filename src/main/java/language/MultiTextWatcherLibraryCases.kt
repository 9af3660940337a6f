// The library cases of language.MultiTextWatcher, moved here intact and left out of the build
// (build-excludes.txt): kind 1 is the material text field's own clear-text watcher, kind 2
// SearchView's own query watcher (appcompat's obfuscated fields); nothing in the tree constructs
// these kinds.
package language

import android.view.View
import androidx.appcompat.widget.SearchView
import widget.ClearableInput

/**
 * Dispatches a text change by kind. The target must be a ClearableInput for kind 1 and a
 * SearchView for kind 2, or the cast throws.
 */
internal class MultiTextWatcherLibraryCases(private val target: Any?, private val kind: Int) {

    private fun onTextEventI(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        // Kind 1 needs non-null text, because the !! below throws on null.
        if (kind == 1) {
            val boolean1: Boolean
            // The clear button shows only while there is at least one character.
            if (paramCharSequence!!.length > 0) {
                boolean1 = true
            } else {
                boolean1 = false
            }
            val itemManageDocumentOrganizer = target as ClearableInput
            itemManageDocumentOrganizer.clearButton.setVisibility(if (boolean1) View.VISIBLE else View.GONE)
        }
    }

    private fun onTextEventJ(
        paramCharSequence: CharSequence?,
        paramInt1: Int,
        paramInt2: Int,
        paramInt3: Int
    ) {
        if (kind == 2) {
            val view = target as SearchView
            // a0 takes r's current text first, so the emptiness test and the calls below see the
            // new value.
            view.a0 = view.r.text
            val isEmpty = android.text.TextUtils.isEmpty(view.a0)
            view.x(!isEmpty)
            var visibility = View.GONE
            // Only when W is set, P is clear and the text is empty is w hidden and y made visible;
            // in every other case y is hidden.
            if (view.W && !view.P && isEmpty) {
                view.w.setVisibility(View.GONE)
                visibility = View.VISIBLE
            }
            view.y.setVisibility(visibility)
            view.t()
            view.w()
            paramCharSequence.toString()
        }
    }

    /**
     * Any kind other than 1 or 2 is ignored.
     */
    fun onTextChanged(paramCharSequence: CharSequence?, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
        when (kind) {
            1 -> onTextEventI(paramCharSequence, paramInt1, paramInt2, paramInt3)
            2 -> onTextEventJ(paramCharSequence, paramInt1, paramInt2, paramInt3)
        }
    }
}
