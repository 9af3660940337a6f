/*
 * Inflates a custom layout and wires two buttons. Delete dismisses before calling onConfirm, so
 * the action runs while the dialog is already closing, and Cancel only dismisses.
 */
package app.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.eztg.all.translator.R

/**
 * Asks before the conversation is cleared (dialog_conversation_delete). Delete runs [onConfirm];
 * both buttons close it.
 */
class ConfirmDeleteDialog : DialogFragment() {
    /**
     * Defaults to a no-op and lives only on this instance, so a dialog the framework recreates
     * through its no-argument constructor starts with the default again.
     */
    var onConfirm: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_conversation_delete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvDelete).setOnClickListener {
            dismiss()
            onConfirm()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
