/*
 * Shows a layout resource as a dialog on a transparent, title-less window whose width, height,
 * gravity and outside-touch cancellation come from the ModeFlags returned by getDialogConfig.
 * onCreateDialog shapes the window, and onCreateView inflates the content through createView.
 * onViewCreated then plays an entry animation chosen by the dialog position, wires the optional
 * close button and calls onViewReady for subclasses. show commits while allowing state loss, and
 * showIfNotAdded guards against adding the same instance twice.
 */
package app.ui3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.flow.DialogPosition
import app.flow.ModeFlags
import com.eztg.all.translator.R

abstract class BaseDialogFragment(val layoutRes: Int) : DialogFragment() {

    /**
     * Filled from the context's system service in onCreateView only if not yet set; the default
     * createView uses it, not the inflater passed in.
     */
    lateinit var myInflater: LayoutInflater

    lateinit var viewRoot: View

    /**
     * attachToRoot is false so that the fragment machinery, not the inflater, attaches the view.
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return this.myInflater.inflate(layoutRes, container, false)
    }

    /**
     * The view whose click dismisses the dialog; the default -1 names none, and no click is set.
     */
    open fun getCloseButtonId(): Int = -1


    open fun onViewReady() {}

    /**
     * Called again at each use, up to several times per dialog, so an override should return the
     * same flags every time.
     */
    open fun getDialogConfig(): ModeFlags {
        return ModeFlags()
    }

    override  fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Khởi tạo RelativeLayout làm layout chính
        class ThemeDialog(private val dialog:BaseDialogFragment,context: Context) : Dialog(context) {


        }

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val rootLayout = RelativeLayout(requireContext()).apply {
            this.layoutParams = layoutParams
        }


        // Cấu hình dialog
        val dialog = ThemeDialog(this, this.requireContext()).apply {

            // Must come before setContentView; Android refuses to request window features after
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootLayout)// Đưa rootLayout vào dialog

            // Cấu hình Window của Dialog

            window?.apply {
                // Removes the default window frame so that only the inflated layout draws.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.apply {
                    // isLazy stretches the width to the screen and isCached stretches the height;
                    // unset fields keep the window defaults.
                    if (getDialogConfig().isLazy) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    if (getDialogConfig().isCached) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // BOTTOM pins the window to the bottom edge; other positions keep the default
                    // gravity.
                    if (getDialogConfig().mode == DialogPosition.BOTTOM) {
                        gravity = Gravity.BOTTOM
                    }
                }
            }

        }

        // isRetained decides whether a tap outside the window closes the dialog.
        dialog.setCanceledOnTouchOutside(getDialogConfig().isRetained)// cho phep bam ngoai dong dialog


        return dialog
    }


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initial layout inflater
        if (!this::myInflater.isInitialized)
            this.myInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passes the framework inflater, but the default createView ignores it in favor of
        // myInflater.
        viewRoot = createView(inflater,container)


        return viewRoot
    }




    /**
     * Animations run only when viewRoot is a ViewGroup: CENTER scales from 70% to full size over
     * 500 ms with a bounce, BOTTOM slides up, and any other mode shows no animation.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewX = viewRoot

        // Kiểm tra nếu viewRoot là một ViewGroup
        (viewX as? ViewGroup)?.let { rootView ->
            when (getDialogConfig().mode) {
                DialogPosition.CENTER -> {
                    // Hoạt ảnh zoom với hiệu ứng bounce
                    val scaleXAnimator = ObjectAnimator.ofFloat(rootView, View.SCALE_X, 0.7f, 1f)
                    val scaleYAnimator = ObjectAnimator.ofFloat(rootView, View.SCALE_Y, 0.7f, 1f)

                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
                    animatorSet.interpolator = BounceInterpolator()
                    animatorSet.duration = 500
                    animatorSet.start()
                }
                DialogPosition.BOTTOM -> {
                    // Hoạt ảnh trượt lên từ dưới
                    val anim = AnimationUtils.loadAnimation(context, R.anim.slide_enter_bottom_to_top)
                    rootView.startAnimation(anim)
                }
                else -> {}
            }
        }


        super.onViewCreated(view, savedInstanceState)

        // setup lister close
        var close = view.findViewById<View>(this.getCloseButtonId())
        close?.setOnClickListener {

            dismiss()
        }

        // Runs last, after the animation has started and the close listener is set.
        onViewReady()
    }

    override fun onDismiss(dialog: DialogInterface) {


        super.onDismiss(dialog)
    }

    /**
     * Final so every show path goes through this add; allowStateLoss true keeps a call after
     * onSaveInstanceState from throwing, and other failures are only printed.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.commit(true,{
                add(this@BaseDialogFragment,tag)
            })
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    fun showIfNotAdded(fm: FragmentManager, tag: String) {
        if (!isAdded) {
            show(fm, tag)
            // Runs the pending add at once, so an immediate second call sees isAdded true and does
            // nothing.
            fm.executePendingTransactions()
        }
    }
}
