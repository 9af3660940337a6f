package app.permission

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import base.BaseDialog
import com.eztg.all.translator.R
import common.SimpleCallback
import app.flow.ModeFlags
import app.databinding.PermissionDialogBaseBinding
import app.clicks.SpannableBuilder
import app.util2.AppUtils
import app.util2.AppUtils.setClickListener

/**
 * Callers assign onDeny and onOk before showing; kind 0 in TakePhotoActionHandler sets both.
 */
class StoragePermissionDialog : BaseDialog<PermissionDialogBaseBinding>(R.layout.storage_permission_dialog) {

    var onDeny: () -> Unit = SimpleCallback(24)
    var onOk: () -> Unit = SimpleCallback(25)

    override val rootViewId: Int
        get() = R.id.flRoot

    override fun setupViews() {
        super.setupViews()

        val builder = SpannableBuilder()
        // The app name is wrapped in curly quotes with a trailing space. The two spans are added
        // right after it and before the permission text.
        builder.append("“" + AppUtils.getAppString(R.string.app_name) + "” ")
        builder.span(RelativeSizeSpan(1.1f))
        builder.span(StyleSpan(Typeface.BOLD))
        builder.append(AppUtils.getAppString(R.string.content_permission_stored))
        val span = builder.spannable
        binding.title.text = span

        // The buttons only run their callbacks. Nothing in this method dismisses the dialog.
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
