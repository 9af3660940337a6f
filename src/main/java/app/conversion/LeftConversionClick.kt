/*
 * Turns a left-bubble tap into an item action: the copy icon (mode 0) maps to action 0, and any
 * other mode to action 1.
 */
package app.conversion

import android.view.View

internal class LeftConversionClick(
    private val adapter: ConversionAdapter,
    private val holder: LeftConversionHolder,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> adapter.runAction(holder, ConversionItemAction(adapter, 0))
            else -> adapter.runAction(holder, ConversionItemAction(adapter, 1))
        }
    }
}
