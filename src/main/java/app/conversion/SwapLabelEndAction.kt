/*
 * Runs when a label's slide ends: it clears the label's sideways offset so it sits in place, then
 * fades it back to full opacity over 300 ms.
 */
package app.conversion

/**
 * End of the language swap's slide: the label (0 From, else To) goes back to its own place,
 * already showing its new language.
 */
internal class SwapLabelEndAction(private val fragment: ConversionFragment, private val mode: Int) : Runnable {
    override fun run() {
        val label = if (mode == 0) fragment.binding.tvFrom else fragment.binding.tvTo
        label.translationX = 0f
        label.animate().alpha(1f).setDuration(300).start()
    }
}
