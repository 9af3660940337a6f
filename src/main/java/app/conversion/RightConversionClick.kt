/*
 * Turns a right-bubble tap into an item action: the copy icon (mode 0) maps to action 2, and any
 * other mode to action 3.
 */
package app.conversion

import android.view.View

internal class RightConversionClick(
    private val adapter: ConversionAdapter,
    private val holder: RightConversionHolder,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> adapter.runAction(holder, ConversionItemAction(adapter, 2))
            else -> adapter.runAction(holder, ConversionItemAction(adapter, 3))
        }
    }
}
