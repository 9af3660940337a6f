/*
 * Clipboard reads go through the application context held by CoroutineDelayUtils and give null
 * when it is not yet set, while writes use the caller's context. The alias methods are only extra
 * entry points and all reach getText or copyText. The first-run checks read two stores:
 * isFirstOpen is true until AppDatabaseHolder reports onboarding done, and isLanguageSelected
 * reads KEY_SHOW_LANGUAGE from its prefs, defaulting to true when the key is missing.
 * hasNativeAdAccess is their conjunction, so after onboarding it is false whatever the pref holds;
 * canLogEvent is simply isFirstOpen, and shouldOpenHome is true only for the root activity of its
 * task.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import ads.interstitial.AppDatabaseHolder
import app.util2.AppUtils
import com.eztg.all.translator.R
import utils.CoroutineDelayUtils

/**
 * Copy and paste through the system clipboard, sharing, and the first-run checks that decide
 * where the splash goes and what it preloads.
 */
object ClipboardHelper {

    /** Stored with the remote config in the app's prefs; absent means the language screen shows. */
    const val KEY_SHOW_LANGUAGE = "KEY_SHOW_LANGUAGE_FIRST_OPEN"

    private fun clipboard(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The clipboard's text, or null when it holds none. */
    @JvmStatic
    fun getText(): String? {
        // Returning null here rather than throwing differs from AppUtils.appContext, which throws
        // when the same context is missing.
        val context = CoroutineDelayUtils.appContext ?: return null
        val clip = clipboard(context).primaryClip ?: return null
        // A clip can exist with no items, and getItemAt(0) would then throw.
        if (clip.itemCount == 0) return null
        // Only the first item is read; coerceToText also yields text for items that hold a URI or
        // an intent instead of plain text.
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }

    /**
     * Alias of getText, as is getClipboardText below.
     */
    @JvmStatic
    fun readClipboard(): String? = getText()

    @JvmStatic
    fun getClipboardText(): String? = getText()

    /** Puts [text] on the clipboard and tells the user. */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) {
        // A null text is stored as an empty clip, and the toast below is still shown.
        clipboard(context).setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        Toast.makeText(context, R.string.util_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * This and copyToClipboard only call copyText.
     */
    @JvmStatic
    fun copy(context: Context, text: CharSequence?) = copyText(context, text)

    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence?) = copyText(context, text)

    /** Shows what the clipboard holds; nothing when it is empty. */
    @JvmStatic
    fun showClipboard(activity: Activity) {
        val text = getText()
        // An empty string counts as nothing, so no blank toast appears.
        if (!text.isNullOrEmpty()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shares through AppUtils.shareText, which opens the system chooser.
     */
    @JvmStatic
    fun shareText(context: Context, text: String?) = AppUtils.shareText(context, text)

    /** The first run lasts until onboarding is done. */
    @JvmStatic
    fun isFirstOpen(context: Context): Boolean = !AppDatabaseHolder.get(context).isOnboardingDone()

    /** The first-run events are logged on the first run only. */
    @JvmStatic
    fun canLogEvent(context: Context): Boolean = isFirstOpen(context)

    /** Whether a first run starts at the language screen (else it goes straight home). */
    @JvmStatic
    fun isLanguageSelected(context: Context): Boolean =
        AppDatabaseHolder.get(context).prefs.getBoolean(KEY_SHOW_LANGUAGE, true)

    /** The splash goes to the language screen next, whose native ads it preloads. */
    @JvmStatic
    fun hasNativeAdAccess(context: Context): Boolean = isFirstOpen(context) && isLanguageSelected(context)

    /** A screen with nothing under it (opened from the splash) goes home when closed. */
    @JvmStatic
    fun shouldOpenHome(activity: Activity): Boolean = activity.isTaskRoot
}
