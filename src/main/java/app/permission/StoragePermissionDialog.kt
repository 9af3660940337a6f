/*
 * Shows a dialog asking for image storage access, with a title built from the quoted app name and
 * a permission message, and two buttons whose taps are forwarded to callbacks the caller assigns.
 * The click lambdas read onOk and onDeny only at tap time, so the callbacks only need to be
 * assigned before the user taps.
 */
package app.permission

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.eztg.all.translator.R
import app.flow.ModeFlags
import app.databinding.PermissionDialogBaseBinding
import app.clicks.SpannableBuilder
import app.util2.AppUtils
import app.util2.AppUtils.setClickListener
import app.ui3.BindingDialogFragment

class StoragePermissionDialog : BindingDialogFragment<PermissionDialogBaseBinding>(R.layout.storage_permission_dialog) {

    /**
     * Both default to no-ops, so a tap on a button with no callback assigned does nothing here.
     */
    var onDeny: () -> Unit = {}
    var onOk: () -> Unit = {}

    override fun getCloseButtonId(): Int = R.id.flRoot

    override fun onViewReady() {
        super.onViewReady()

        val builder = SpannableBuilder()
        // The two spans below are applied right after the quoted name is appended and before the
        // message text.
        builder.append("“" + AppUtils.getAppString(R.string.app_name) + "” ")
        builder.applySpan(RelativeSizeSpan(1.1f))
        builder.applySpan(StyleSpan(Typeface.BOLD))
        builder.append(AppUtils.getAppString(R.string.content_permission_stored))
        val span = builder.builder
        binding.title.text = span

        binding.tvDeny.setClickListener {
            onDeny.invoke()
        }

        binding.tvOk.setClickListener {
            onOk.invoke()
        }
    }

    override fun getDialogConfig(): ModeFlags {
        return ModeFlags().apply {
            isLazy = true
            isCached = true
            isRetained = false
            isAnimated = false
        }
    }
}
