/*
 * Most helpers are thin wrappers: each extension form calls the plain static one, and aliases such
 * as gone, hide and setOnSingleClickListener forward to the same code. getAppColor, getAppDrawable
 * and getAppString resolve through appContext, so they need CoroutineDelayUtils.appContext to be
 * set, while the other resource helpers use the caller's context. The flow helpers pair up:
 * postSuccess, postFailure and postLoading each publish a fresh Result into a MutableStateFlow,
 * and a screen hands each collected Result to dispatch, which calls one Callback method per state.
 */
package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui2.FragmentCollectLauncher
import app.ui2.LambdaDebouncedClickListener
import app.ui2.LifecycleCollectLauncher
import com.eztg.all.translator.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.Callback
import result.Result
import result.ViewState
import utils.CoroutineDelayUtils
import java.text.DecimalFormat

/**
 * The app's UI helpers: clicks, visibility, resources read through the application context,
 * links and sharing, and the screen-state flows of result.Result. Kotlin callers use the
 * extension forms (view.makeGone(), R.color.x.getAppColor()), Java and others the plain ones.
 */
object AppUtils {

    /**
     * Read again on every use; when no application context is set it throws, where
     * ClipboardHelper.getText returns null instead.
     */
    private val appContext: Context
        get() = CoroutineDelayUtils.appContext
            ?: throw RuntimeException("Application context mustn't null")

    // ---- clicks

    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) {
        // Replaces any listener the view already had.
        view.setOnClickListener { listener(it) }
    }

    /**
     * Without a distinct JVM name this extension would compile to the same signature as the static
     * setClickListener(View, Function1) above; the same holds for each Ext pair below.
     */
    @JvmName("setClickListenerExt")
    fun View.setClickListener(listener: (View) -> Unit) = setClickListener(this, listener)

    /** Runs [listener] on a tap, and drops taps that come within [intervalMs] of the one before. */
    @JvmStatic
    fun setDebouncedClickListener(view: View, intervalMs: Long, listener: (View) -> Unit) {
        view.setOnClickListener(LambdaDebouncedClickListener(intervalMs, listener))
    }

    @JvmStatic
    fun setOnSingleClickListener(view: View, intervalMs: Long, listener: (View) -> Unit) =
        setDebouncedClickListener(view, intervalMs, listener)

    // ---- visibility

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun makeGone(view: View) {
        // GONE takes the view out of layout; INVISIBLE below keeps its space.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun visible(view: View) = makeVisible(view)

    @JvmStatic
    fun gone(view: View) = makeGone(view)

    /**
     * hide means GONE, not INVISIBLE.
     */
    @JvmStatic
    fun hide(view: View) = makeGone(view)

    @JvmName("makeVisibleExt")
    fun View.makeVisible() = makeVisible(this)

    @JvmName("makeGoneExt")
    fun View.makeGone() = makeGone(this)

    @JvmName("makeInvisibleExt")
    fun View.makeInvisible() = makeInvisible(this)

    @JvmName("visibleExt")
    fun View.visible() = makeVisible(this)

    @JvmName("goneExt")
    fun View.gone() = makeGone(this)

    // ---- resources

    @JvmStatic
    fun getDimension(dimenId: Int, context: Context): Float = context.resources.getDimension(dimenId)

    @JvmStatic
    fun getAppColor(colorId: Int): Int = ContextCompat.getColor(appContext, colorId)

    @JvmName("getAppColorExt")
    fun Int.getAppColor(): Int = getAppColor(this)

    @JvmStatic
    fun getColor(colorId: Int): Int = getAppColor(colorId)

    @JvmStatic
    fun getAppDrawable(drawableId: Int): Drawable? = ContextCompat.getDrawable(appContext, drawableId)

    @JvmStatic
    fun getAppString(stringId: Int): String = appContext.getString(stringId)

    /** The string, or "" when the id names none. */
    @JvmStatic
    fun getStringOrEmpty(stringId: Int, context: Context): String =
        try {
            // Only a missing resource is caught; other failures still propagate.
            context.getString(stringId)
        } catch (e: Resources.NotFoundException) {
            ""
        }

    fun Int.stringOrEmpty(context: Context): String = getStringOrEmpty(this, context)

    /** Text size in sp of the word chips the screens build in code. */
    @JvmStatic
    fun getTextSize(context: Context): Float =
        context.resources.getDimension(R.dimen.util_text_size) / context.resources.displayMetrics.scaledDensity

    @JvmStatic
    fun setFont(textView: TextView, fontId: Int) {
        textView.typeface = ResourcesCompat.getFont(textView.context, fontId)
    }

    /** A file size for people: 512 B, 1.5 KB, 2 MB, with 1024 per step. */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        // Sizes under 1024 print as whole bytes, negative sizes included: 1023 gives 1023 B.
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        // Divides by 1024 until the value drops below 1024 or TB is reached: 1536 gives 1.5 KB,
        // 1048576 gives 1 MB, and 2^50 stays at 1024 TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // The pattern keeps at most one decimal and groups thousands with the default locale's
        // symbols, so 1.5 may print as 1,5.
        return DecimalFormat("#,##0.#").format(value) + " " + units[unit]
    }

    // ---- links and sharing

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // ActivityNotFoundException is not caught here, so it reaches the caller when no app
        // handles the link.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmName("openUrlExt")
    fun Context.openUrl(url: String) = openUrl(this, url)

    /** The app's store page: the store app when there is one, else the store's web page. */
    @JvmStatic
    fun openPlayStore(context: Context) {
        val id = context.packageName
        try {
            // The store app's scheme is tried first; only when no activity handles it does the web
            // address below open.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            // The fallback goes through openUrl, which does not catch, so a device with neither
            // handler still throws.
            openUrl(context, "https://play.google.com/store/apps/details?id=$id")
        }
    }

    @JvmName("openPlayStoreExt")
    fun Context.openPlayStore() = openPlayStore(this)

    @JvmStatic
    fun shareText(context: Context, text: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null chooser title leaves the system's default title; a null text is put as a null
        // extra.
        context.startActivity(Intent.createChooser(send, null))
    }

    // ---- screen-state flows

    /** Collects [flow] into [action] while [fragment] is started, from the start again each time. */
    @JvmStatic
    fun <T> collectWhenStarted(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
        // lifecycleScope cancels this coroutine when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.FragmentCollectLauncher(Lifecycle.State.STARTED, flow, action)
        }
    }

    @JvmName("collectWhenStartedExt")
    fun <T> Fragment.collectWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) =
        collectWhenStarted(this, flow, action)

    /** Collects [flow] into [action] until this activity is destroyed. */
    fun <T> ComponentActivity.collectWhenCreated(flow: Flow<T>, action: suspend (T) -> Unit) {
        lifecycleScope.launch {
            LifecycleCollectLauncher(Lifecycle.State.CREATED, flow, action)
        }
    }

    private fun post(flow: MutableStateFlow<Result>, state: ViewState, message: String, value: Any?) {
        // A new Result is built each time: changing fields of the current one would leave
        // flow.value the same object, so collectors would not be notified.
        val next = Result()
        next.setState(state, message)
        next.value = value
        flow.value = next
    }

    @JvmStatic
    fun postSuccess(flow: MutableStateFlow<Result>, value: Any?) = post(flow, ViewState.SUCCESS, "", value)

    /**
     * Kotlin form of postSuccess.
     */
    fun MutableStateFlow<Result>.updateValue(value: Any?) = postSuccess(this, value)

    /**
     * The error's message, or an empty string when it has none, is kept, and the value is set to
     * null.
     */
    @JvmStatic
    fun postFailure(flow: MutableStateFlow<Result>, error: Throwable) =
        post(flow, ViewState.ERROR, error.message ?: "", null)

    @JvmStatic
    fun postLoading(flow: MutableStateFlow<Result>) = post(flow, ViewState.LOADING, "", null)

    @JvmStatic
    fun setLoadingState(flow: MutableStateFlow<Result>) = postLoading(flow)

    /**
     * Hands the state of [owner]'s screen to its [callback]: loading to onComplete (the screens
     * show their progress there), success to onSuccess, error to onFailure; the initial state to
     * none.
     */
    @JvmStatic
    fun handleFlowResult(owner: LifecycleOwner, result: Result, callback: Callback) = dispatch(result, callback)

    @JvmStatic
    fun handleActivityFlowResult(activity: Activity, result: Result, callback: Callback) = dispatch(result, callback)

    private fun dispatch(result: Result, callback: Callback) {
        // Worked case: a LOADING Result calls onComplete, not a progress method; INITIAL calls
        // nothing, so a flow that has never been posted to leaves the screen untouched.
        when (result.state.state) {
            ViewState.LOADING -> callback.onComplete()
            ViewState.SUCCESS -> callback.onSuccess()
            ViewState.ERROR -> callback.onFailure()
            ViewState.INITIAL -> {}
        }
    }
}
