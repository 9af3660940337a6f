/*
 * Runs the task picked by b on c, cast at run time to the type that kind needs; pairing a kind
 * with the wrong object throws ClassCastException. Kind 27 reads the front window through the
 * collector's service and appends that window's text nodes. Kind 28 writes the time and date into
 * FullScreenActivity and schedules itself again.
 */
package androidx.lifecycle

import accessibility.AccessibilityTreeCollector
import accessibility.AccessibilityTreeUtils
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import com.valvivia.translateapp.services.fullscreen.FullScreenActivity
import com.google.common.util.concurrent.ListenableFuture
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function0

/**
 * Runnable that runs one of several tasks on the object [c], chosen by the
 * type code [b]. Kinds 27 and 28 are the screen translator's (gathering the front window's text
 * nodes, FullScreenActivity's clock); 6 and 24 run a Function0 and cancel a future. The other kinds
 * were libraries' and closed ad SDKs' runnables merged in by the optimiser and wait, left out, in
 * DispatchRunnableLibraryCases.kt, so any other kind does nothing here.
 */
class DispatchRunnable(c: Any?, b: Int) : Runnable {

    @JvmField
    val c: Any? = c

    @JvmField
    val b: Int = b

    override fun run() {
        when (b) {

            6 -> {
                (c as Function0<*>).invoke()
            }
            // true lets cancel interrupt the future's task if it is running.
            24 -> (c as ListenableFuture<*>).cancel(true)
            27 -> {
                val collector = c as AccessibilityTreeCollector
                val root: AccessibilityNodeInfo? =
                    collector.service.getRootInActiveWindow()
                val nodeList: MutableList<AccessibilityNodeInfo?> = ArrayList()
                AccessibilityTreeUtils.collect(root, nodeList)
                // Nodes are added to collector.nodes in the reverse of the order collect produced.
                Collections.reverse(nodeList)
                // addAll appends, so nodes from an earlier run stay in the list.
                collector.nodes.addAll(nodeList)
            }
            28 -> {
                val currentTime: Date = Calendar.getInstance().time
                // The formatters are made on every tick with the default locale. "HH:mm" is the
                // 24-hour clock, and the date shows the full weekday, a two-digit day and the full
                // month name.
                val formatter1: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val formatter2: DateFormat =
                    SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
                val activity = c as FullScreenActivity
                (activity.binding.e as AppCompatTextView).text =
                    formatter1.format(currentTime)
                (activity.binding.d as AppCompatTextView).text =
                    formatter2.format(currentTime)
                // The runnable reposts itself every 1000 ms, so the clock keeps refreshing until
                // its callbacks are removed from the handler.
                activity.handler.postDelayed(this, 1000L)
            }
        }
    }
}
