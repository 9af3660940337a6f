/*
 * Base for bottom sheets. onCreateView inflates layoutRes through DataBindingUtil and ties the
 * binding to the view's lifecycle, onViewCreated calls the setupViews hook, and onStart applies
 * the getDialogConfig flags to the sheet's behaviour. Subclasses override those hooks and
 * getRootViewId.
 */
package dialogbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.flow.ModeFlags
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet over a data-binding layout. Subclasses fill setupViews; getDialogConfig says
 * whether the sheet opens expanded (isExpanded), may be dragged (isDraggable) and fills the
 * screen's height (isCached, applied to the view getRootViewId names).
 */
abstract class BaseBottomSheetDialog(val layoutRes: Int) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. setupViews runs after it, so subclasses can read it there, but not
     * before the view exists.
     */
    lateinit var binding: ViewDataBinding

    /**
     * The default View.NO_ID makes findViewById return null, so isCached changes nothing unless a
     * subclass names a view.
     */
    open fun getRootViewId(): Int = View.NO_ID

    open fun setupViews() {}

    open fun getDialogConfig(): ModeFlags = ModeFlags()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Using viewLifecycleOwner rather than the fragment means layout bindings stop observing
        // when the view is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * This runs on every start, so the flags are applied again each time the sheet comes back.
     */
    override fun onStart() {
        super.onStart()
        val config = getDialogConfig()
        if (config.isCached) {
            // If the view, the found child or its params is missing, the height is left as it was.
            view?.findViewById<View>(getRootViewId())?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = config.isDraggable
            if (config.isExpanded) {
                // Once the sheet is expanded, skipCollapsed makes a downward drag go straight to
                // hidden instead of stopping at the collapsed height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
