// The library cases of phrase.ClickActionHandler, moved here intact and left out of the build
// (build-excludes.txt): kind 4 and the default are IronSource controller callbacks (w_2). Nothing
// in the tree constructs these kinds.
package phrase

import android.view.View

import com.ironsource.sdk.controller.w_2

import entries.EntryData
import entries.EntryScreen

import items.ItemData
import items.ItemScreen

/**
 * Dispatches on the handler's kind. Kind 4 needs target to be an ItemScreen and extra to be
 * ItemData; every other kind needs an EntryScreen and EntryData, or the casts throw.
 */
internal fun ClickActionHandler.invokeLibraryCase(value: Any?) {
    when (kind) {
        4 -> {
            value as View
            val itemScreen = target as ItemScreen
            // The w_2 built from the screen and 9 becomes handleItem's second argument; the other
            // branch builds it with 10.
            val onDone = w_2(itemScreen, 9)
            itemScreen.handleItem(extra as ItemData, onDone)
        }
        else -> {
            value as View
            val entryScreen = target as EntryScreen
            val onDone = w_2(entryScreen, 10)
            entryScreen.handleItem(extra as EntryData, onDone)
        }
    }
}
