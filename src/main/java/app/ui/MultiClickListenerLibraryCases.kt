// The library case of app.ui.MultiClickListener, moved here intact and left out of the build
// (build-excludes.txt): action 1 is IronSource's own click listener (com.ironsource.bb_2); nothing
// in the tree constructs it.
package app.ui

import android.view.View
import com.ironsource.bb_2

/**
 * Only action 1 does anything; it needs target and payload of the cast types and passes the
 * clicked view, which may be null, along.
 */
internal fun MultiClickListener.onLibraryClick(view: View?) {
    when (action) {
        1 -> bb_2.b(target as bb_2, payload as bb_2.b_2, view)
    }
}
