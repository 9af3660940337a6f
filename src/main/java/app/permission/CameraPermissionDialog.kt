/*
 * Builds a plain AlertDialog with one OK button whose null listener only closes it. Any dismissal,
 * by the button or by cancelling, calls onDismissed after the framework's own dismiss handling.
 */
package app.permission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.eztg.all.translator.R

/**
 * Tells why the camera is needed before the permission is asked; [onDismissed] runs when the
 * dialog closes and asks for it.
 */
class CameraPermissionDialog : DialogFragment() {

    /**
     * Defaults to a no-op, so closing does nothing extra when no caller has set it; the returned
     * value is ignored.
     */
    var onDismissed: () -> Any? = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.text_camera_permission)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)
}
