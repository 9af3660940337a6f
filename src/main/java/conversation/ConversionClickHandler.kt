/*
 * Handles every tap on the conversation screen in one Function1 class, choosing the action by the
 * caseId fixed when the handler is built; the close button, both language labels, both mic buttons
 * and the swap control each get their own instance. A language label opens a LanguageSelectDialog
 * whose selection callback is another instance of this class with caseId 0 or 7, which stores the
 * picked code in LanguagePrefs and refreshes the matching label on the fragment. The mic cases
 * start speech input with the stored code and a ConversionCallback tagged 0 or 1. A caseId with no
 * branch does nothing.
 */
package conversation

import androidx.core.os.bundleOf
import app.conversion.ConversionFragment
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import languagepicker.LanguageSelectDialog
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.conversion.ConversionActivity

class ConversionClickHandler(val caseId: Int, val fragment: OppositeConversionFragment) :
    Function1<Any, Unit> {
    /**
     * Only cases 0 and 7 read the argument, and both cast it to LanguageInfo, so passing anything
     * else to those cases throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (caseId) {
            1 -> {
                App.instance.logEvent("Conversation_X_Click1")
                val activity = fragment.requireActivity()
                // The close tap swaps fragments only when the host is ConversionActivity; under
                // any other activity it only logs the event.
                if (activity is ConversionActivity) {
                    activity.replaceFragment(ConversionFragment())
                }
            }

            2 -> {
                val dialog = LanguageSelectDialog()
                dialog.setLanguageType(type = LANGUAGE_TYPE.FORM_TYPE)
                dialog.showAutoLanguage = false
                // The picker's result goes back to this class as case 0, so the pick is stored as
                // the first language.
                dialog.onLanguageSelected = ConversionClickHandler(caseId = 0, fragment = fragment)
                dialog.show(
                    fragment.childFragmentManager,
                    LanguageSelectDialog::class.java.simpleName
                )
            }

            3 -> {
                val dialog = LanguageSelectDialog()
                dialog.setLanguageType(type = LANGUAGE_TYPE.TO_TYPE)
                dialog.showAutoLanguage = false
                // Results from this picker go to case 7, which stores the second language.
                dialog.onLanguageSelected = ConversionClickHandler(caseId = 7, fragment = fragment)
                dialog.show(
                    fragment.childFragmentManager,
                    LanguageSelectDialog::class.java.simpleName
                )
            }

            4 -> {
                App.instance.logEvent("Conversation_Micro_Input_Click1")
                SpeechInputHelper.startListening(
                    fragment.requireActivity(),
                    LanguagePrefs.getFromCodeTalk(),
                    ConversionCallback(fragment, 0)
                )
            }

            0 -> {
                App.instance.logEventWithParams(
                    bundleOf(
                        Pair(
                            "input_language2",
                            (p1 as LanguageInfo).languageCode
                        )
                    ), "Conversation_InputLan_Click1"
                )
                // The pick is saved as the conversation's first language; the label shows it.
                LanguagePrefs.setFromCodeTalk(p1.languageCode)
                val name = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
                fragment.binding.tvFirst.text = name
            }

            5 -> {
                App.instance.logEvent("Conversation_Micro_Output_Click1")
                SpeechInputHelper.startListening(
                    fragment.requireActivity(),
                    LanguagePrefs.getToCodeTalk(), ConversionCallback(fragment, 1)
                )
            }

            7 -> {
                App.instance.logEventWithParams(
                    bundleOf(
                        Pair(
                            "output_language2",
                            (p1 as LanguageInfo).languageCode
                        )
                    ), "Conversation_OutputLan_Click1"
                )
                LanguagePrefs.setToCodeTalk(p1.languageCode)
                val name = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())
                fragment.binding.tvSecond.text = name
            }

            6 -> {
                App.instance.logEvent("Conversation_SwapLan_Click1")
                // Both codes are read before either write, so the locals carry the old values
                // across; for example from "en", to "fr" becomes from "fr", to "en".
                val from = LanguagePrefs.getFromCodeTalk()
                val to = LanguagePrefs.getToCodeTalk()
                LanguagePrefs.setFromCodeTalk(to)
                LanguagePrefs.setToCodeTalk(from)

                // The labels are read back from LanguagePrefs after the writes, so they show what
                // was stored rather than the locals.
                val inputLan = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCodeTalk())
                fragment.binding.tvFirst.text = inputLan

                val outputLan = LanguagePrefs.getDisplayName(LanguagePrefs.getToCodeTalk())
                fragment.binding.tvSecond.text = outputLan
            }
        }
    }
}
