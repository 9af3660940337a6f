/*
 * Shows the translate-file notice with OK and Deny. Each button dismisses first and then calls its
 * lambda, so the callback runs while the dialog closes. The checkbox is read only on OK, and Deny
 * never writes the preference.
 */
package app.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import ads.interstitial.AppDatabaseHolder
import com.eztg.all.translator.R

/**
 * The notice before a file is translated (confirm_translate_file_dialog). OK runs [dialogAction],
 * Deny runs [moduleProvider]; both close it. With "don't show again" ticked, OK stores
 * KEY_SHOW_THIS_AGAIN = false and the notice is skipped from then on.
 */
class ShowAgainDialog : DialogFragment() {
    var dialogAction: () -> Unit = {}
    var moduleProvider: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.confirm_translate_file_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvOk).setOnClickListener {
            if (view.findViewById<CheckBox>(R.id.cbShowAgain).isChecked) {
                // apply writes to disk asynchronously, but SharedPreferences already holds false
                // in memory, so a read right after OK sees the new value.
                AppDatabaseHolder.get(requireContext()).prefs.edit().putBoolean(KEY_SHOW_THIS_AGAIN, false).apply()
            }
            dismiss()
            dialogAction()
        }
        view.findViewById<View>(R.id.tvDeny).setOnClickListener {
            dismiss()
            moduleProvider()
        }
    }

    companion object {
        const val KEY_SHOW_THIS_AGAIN = "KEY_SHOW_THIS_AGAIN"
    }
}
