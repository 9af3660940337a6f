/*
 * Bottom sheet that only inflates a fixed loading layout. safeShow prevents showing it twice and
 * avoids the IllegalStateException raised by committing a fragment after the manager's state is
 * saved.
 */
package app.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.eztg.all.translator.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet shown while the server looks for objects in the picture. */
class DetectLoadingDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loading_detect_object_dialog, container, false)

    /** Shows the sheet unless it is already added or the state is saved. */
    fun safeShow(manager: FragmentManager, tag: String?) {
        if (!isAdded && !manager.isStateSaved) show(manager, tag)
    }
}
