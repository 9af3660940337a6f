/*
 * A dialog fragment that cannot be cancelled, whose visible exit is its cancel label: the label
 * runs onCancel and then dismisses. showDialog hides that label, but only once the view exists;
 * before onCreateView, view is null and the call does nothing. Both callbacks default to no-ops.
 */
package howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.eztg.all.translator.R

/**
 * The file translator's progress dialog (loading_translate_dialog): shown while a file is being
 * translated. Cancel runs [onCancel] and closes it; [showDialog] puts it in its closing state, in
 * which the translation can no longer be cancelled. [onError] is the action for a failed
 * translation.
 */
class HowtoDialog : DialogFragment() {
    var onError: () -> Any? = {}
    var onCancel: () -> Any? = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loading_translate_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the label is the only path
        // that fires onCancel.
        isCancelable = false
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            onCancel()
            dismiss()
        }
    }

    fun showDialog() {
        view?.findViewById<View>(R.id.tvCancel)?.visibility = View.GONE
    }
}
