/*
 * Handles long presses on the conversation microphones: mode 0 is the output side and any other
 * mode the input side. Each branch logs its own event through App.instance, then opens a
 * SelectionSheet. The sheet's subtitle is the display name of that side's saved language, and a
 * ConversionClickHandler handles the chosen item.
 */
package app.conversion

import android.view.View
import app.support.LanguagePrefs
import app.permission.SelectionSheet
import com.valvivia.translateapp.App

internal class ConversionLongClickListener(
    private val fragment: ConversionFragment,
    private val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                val app = App.instance
                app.logEvent("Conversation_Micro_Output_Press")
                (SelectionSheet().apply {
                    subtitle = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())
                    // Code 5 marks a selection made from the output side; the input branch uses 8.
                    onItemSelected = ConversionClickHandler(fragment, 5)
                }).show(
                    fragment.childFragmentManager,
                    SelectionSheet::class.java.simpleName
                )
                // Returning true consumes the long press, so no plain click follows it.
                return true
            }
            else -> {
                val app = App.instance
                app.logEvent("Conversation_Micro_Input_Press")
                (SelectionSheet().apply {
                    subtitle = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
                    onItemSelected = ConversionClickHandler(fragment, 8)
                }).show(
                    fragment.childFragmentManager,
                    SelectionSheet::class.java.simpleName
                )
                return true
            }
        }
    }
}
