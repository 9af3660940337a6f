/*
 * Closes the dictionary screen when invoked, whatever its type; returning to the screen below is
 * left to the activity's own finish.
 */
package app.dictionary

import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity

/**
 * The new dictionary screen's way back to home, run after the interstitial: home opened the
 * screen, so closing it returns there.
 */
class HomeNavigationAction(private val activity: DictionaryNewActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
