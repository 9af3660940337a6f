/*
 * Packs many unrelated jobs into one Runnable: the kind passed at construction picks which branch
 * of run executes, and the two untyped slots first and second carry that job's inputs, cast back
 * to the needed types only inside the branch. The branches cover several areas: forwarding a
 * future's outcome to a callback, animating item views, completing or finishing worker results,
 * handling ad-runtime messages about views, files, rewards and heartbeats, draining a serial
 * queue, tracking constrained work, and tearing down listeners or fragments. Most branches run
 * once and return, but kind 22 re-posts itself on the view's animation loop until settling ends,
 * and kind 21 loops until its queue is empty. Since the slots are untyped, each constructor call
 * must put the right types in the right slots for its kind, or run fails with a
 * ClassCastException.
 */
package app.task

import activities.ActivityTracker
import adlog.AdColonyLog
import adruntime.AdColonyRuntime
import adsessions.AdSessionStore
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Fragment
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.DispatchRunnable
import androidx.recyclerview.widget.j_2
import androidx.recyclerview.widget.m_2
import androidx.work.Worker
import androidx.work.k0_2
import androidx.work.t_2
import androidx.work.w_2
import com.adcolony.sdk.a0_2
import com.adcolony.sdk.b0_2
import com.adcolony.sdk.f1_2
import com.adcolony.sdk.f3_2
import com.adcolony.sdk.f_2
import com.adcolony.sdk.g1_2
import com.adcolony.sdk.h1_2
import com.adcolony.sdk.l
import com.adcolony.sdk.m4_2
import com.adcolony.sdk.o0_2
import com.adcolony.sdk.p2_2
import com.adcolony.sdk.q0_2
import com.adcolony.sdk.q2_2
import com.adcolony.sdk.q3_2
import com.adcolony.sdk.r0_2
import com.adcolony.sdk.r1_2
import com.adcolony.sdk.r_2
import com.adcolony.sdk.s_2
import com.adcolony.sdk.t3_2
import com.adcolony.sdk.u4_2
import com.adcolony.sdk.v4_2
import com.adcolony.sdk.w3_2
import com.adcolony.sdk.x1_2
import com.adcolony.sdk.x3_2
import com.google.ads.mediation.adcolony.AdColonyRewardedEventForwarder
import com.google.android.material.behavior.SwipeDismissBehavior
import dialogs.DialogState
import dispatch.DispatchModes
import floatcallbacks.FloatCallbackDsl
import functions.ValueConsumer
import futures.PendingResult
import app.util.BuilderGuard
import guards.Guarded
import holders.ValueHolder
import id.AdLoadedAction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level
import org.json.JSONArray
import org.json.JSONException
import kotlin.jvm.internal.Intrinsics
import overlaylog.OverlayLog
import permission.PermissionFragment
import results.FutureResults
import scheduling.ConstraintScheduler
import serial.AdLoadTask
import strings.ToStringEntry
import subscriptions.AdColonyError
import subscriptions.SubscriberKey
import subscriptions.SubscriptionScope
import tabs.ServiceHolder
import text.Strings
import views.ViewHelpers
import app.dispatch.DispatchHolder
import workspecs.WorkEntry

/**
 * Runs one of several unrelated tasks, selected by [kind], on the two objects it was given.
 */
class TaskRunnable : Runnable {

    /**
     * Mutable because drainQueue stores the runnable it is currently executing here and clears it
     * afterwards, which is what toString reads to report a running task.
     */
    var first: Any?
    val kind: Int
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the payload in (second, first) order, the reverse of the primary constructor; flag is
     * not used.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Sets up the serial-queue drainer (kind 21), with first starting empty until drainQueue polls
     * a task into it.
     */
    constructor(executor: AdLoadedAction) {
        this.kind = 21
        this.second = executor
        this.first = null
    }

    /**
     * Sets up the settle loop (kind 22), with the behavior in second and the view it re-posts on
     * in first; flag is not used.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) {
        this.kind = 22
        this.second = behavior
        this.first = view
    }

    /**
     * Waits on the holder's future and stores only a non-null result in holder.result, so a null
     * result stays unset and is logged as a failure. Cancellation, interruption and execution
     * failures are logged under the name in first and are not rethrown. releaseResources runs in
     * finally, so it runs after every outcome, including a RuntimeException thrown from get.
     */
    private fun finishWorker() {
        val name = first as String
        val holder = second as DispatchHolder
        try {
            val result = holder.future.get() as t_2?
            if (result == null) {
                w_2.e().c(DispatchHolder.TAG, holder.spec.workerClassName + " returned a null result. Treating it as a failure.")
            } else {
                w_2.e().a(DispatchHolder.TAG, holder.spec.workerClassName + " returned a " + result + ".")
                holder.result = result
            }
        } catch (e1: CancellationException) {
            val w = w_2.e()
            w.g(name + " was cancelled", e1)
        } catch (e1: InterruptedException) {
            w_2.e().d(DispatchHolder.TAG, name + " failed because it threw an exception/error", e1)
        } catch (e1: ExecutionException) {
            w_2.e().d(DispatchHolder.TAG, name + " failed because it threw an exception/error", e1)
        } finally {
            holder.releaseResources()
        }
    }

    /**
     * Treats base as a folder when it ends with the separator, and otherwise uses its parent. Both
     * sides are canonicalized before the prefix test, so ".." segments and links are resolved
     * first. For example, base "/d/ads/" and path "/d/ads/../x" become "/d/ads/" and "/d/x", and
     * the check returns false. The separator appended to the prefix stops "/d/ads2/f" from
     * matching "/d/ads". canonicalPath can throw IOException, which the caller in kind 17 catches.
     */
    private fun isInsideFolder(base: String, path: String): Boolean {
        val folder = if (base.endsWith(File.separator)) File(base) else (File(base).parentFile ?: File(""))
        val folderPath = folder.canonicalPath
        val prefix = if (folderPath.endsWith(File.separator)) folderPath else folderPath + File.separator
        return File(path).canonicalPath.startsWith(prefix)
    }

    /**
     * Runs the task in second, then releases the task in first under that task's lock even when
     * the run throws, so the release always happens.
     */
    private fun runAndRelease() {
        try {
            (second as Runnable).run()
        } finally {
            synchronized((first as AdLoadTask).lock) {
                (first as AdLoadTask).release_task()
            }
        }

    }

    /**
     * owner.check runs before any lock is taken. The locks are then nested in a fixed order,
     * holder.lock outer and the scope inner, and any other code taking both must use the same
     * order.
     */
    private fun checkAndDispose() {
        val holder = first as BuilderGuard
        holder.owner.check()
        synchronized(holder.lock) {
            synchronized(second as SubscriptionScope) {
                val store = (second as SubscriptionScope).store
                val task = first as Guarded
                // Dispatches only when the store holds a DIRECT-mode subscription for this task.
                // Any throwable from dispatch is wrapped in AdColonyError, and in that case
                // dispose is skipped.
                if (store.entries.contains(SubscriberKey(task, DispatchModes.DIRECT))) {
                    val session = (second as SubscriptionScope).session
                    try {
                        (task as BuilderGuard).dispatch(session, 5)
                    } catch (e1: Throwable) {
                        throw AdColonyError(e1)
                    }
                }
                (second as SubscriptionScope).dispose()
            }
        }
    }

    /**
     * Executes queued runnables one at a time until the queue is empty. Under toString's mapping,
     * state 1 is IDLE and 4 is RUNNING.
     */
    fun drainQueue() {
        var i = 0
        var z = false
        try {
            while (true) {
                synchronized((second as AdLoadedAction).queue) {
                    // Only the first pass checks and claims the worker. If another drainer already
                    // set RUNNING (4) it returns at once; otherwise it bumps count and marks
                    // itself RUNNING.
                    if (i == 0) {
                        val d1 = second as AdLoadedAction
                        if (d1.state == 4) {
                            return
                        }
                        d1.count = d1.count + 1
                        d1.state = 4
                        i = 1
                    }
                    // Poll and the switch back to IDLE happen under the same queue lock, so a
                    // producer that sees a non-RUNNING state after this point knows the drainer
                    // has stopped.
                    first = (second as AdLoadedAction).queue.poll() as Runnable?
                    if (first == null) {
                        (second as AdLoadedAction).state = 1
                        return
                    }
                }
                // Clears the thread's interrupt flag before each task so an interrupt meant for
                // one task does not reach the next, and remembers that one happened.
                z = z or Thread.interrupted()
                try {
                    (first as Runnable).run()
                } catch (e1: RuntimeException) {
                    // A RuntimeException from one task is logged at SEVERE and the loop continues
                    // with the next task; Errors are not caught here.
                    AdLoadedAction.LOG.log(Level.SEVERE, "Exception while executing runnable " + (first as Runnable), e1)
                } finally {
                    first = null
                }
            }
        } finally {
            // Sets the interrupt flag again if any interrupt was cleared, so the caller still sees
            // it.
            if (z) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Any kind without a branch hands second to the ValueConsumer in first.
     */
    override fun run() {
        // Filled in only by kind 24, with the spec of the work found there.
        var resultHolder: WorkEntry? = null
        when (kind) {
            // ExecutionException passes its cause to onFailure, while RuntimeException and Error
            // pass the exception itself. onSuccess is reached only if the await returns normally.
            0 -> {
                val listener = second as Callback
                val future = first as Future<*>
                val value: Any?
                try {
                    value = FutureResults.await(future)
                } catch (e2: ExecutionException) {
                    listener.onFailure(e2.cause)
                    return
                } catch (e2: RuntimeException) {
                    listener.onFailure(e2)
                    return
                } catch (e2: Error) {
                    listener.onFailure(e2)
                    return
                }
                listener.onSuccess(value)
                return
            }
            // Handles a batch of old/new holder pairs. After every pair has started animating, the
            // batch list is cleared and removed from the adapter's n collection.
            1 -> {
                val list = first as ArrayList<*>
                val iterator: Iterator<*> = list.iterator()
                val adapter = second as m_2
                while (iterator.hasNext()) {
                    val info = iterator.next() as androidx.recyclerview.widget.k_2
                    val oldHolder = info.a
                    val view: View? = oldHolder?.itemView
                    val newHolder = info.b
                    val itemView: View? = newHolder?.itemView
                    val r = adapter.r
                    val f = adapter.f
                    if (view != null) {
                        // The outgoing view moves by the difference of the pair's end and start
                        // coordinates while fading to alpha 0. For example, c=10 and e=70 give
                        // translationX 60.
                        val animator: ViewPropertyAnimator = view.animate().setDuration(f)
                        r.add(info.a)
                        animator.translationX((info.e - info.c).toFloat())
                        animator.translationY((info.f - info.d).toFloat())
                        animator.alpha(0.0f).setListener(j_2(adapter, info, animator, view, 0)).start()
                    }
                    if (itemView != null) {
                        // The incoming view animates from its current offset back to translation 0
                        // and alpha 1, over the same duration f.
                        val animator: ViewPropertyAnimator = itemView.animate()
                        r.add(info.b)
                        animator.translationX(0.0f).translationY(0.0f).setDuration(f).alpha(1.0f)
                                .setListener(j_2(adapter, info, animator, itemView, 1)).start()
                    }
                }
                list.clear()
                adapter.n.remove(list)
                return
            }
            // Any throwable from getForegroundInfo fails the pending result instead of escaping
            // run.
            2 -> {
                val completer = first as PendingResult
                try {
                    completer.complete((second as Worker).getForegroundInfo())
                } catch (e1: Throwable) {
                    completer.fail(e1)
                }
                return
            }
            // Converts the string in second with f_2.a and reports the converted value through
            // onRequestNotFilled.
            3 -> {
                val result = f_2.a(second as String)
                (first as l).onRequestNotFilled(result)
                return
            }
            // Same as kind 3, but the string comes from field i of the object in second.
            4 -> {
                val result = f_2.a((second as r_2).i)
                (first as s_2).onRequestNotFilled(result)
                return
            }
            // Builds a square child that is 4 times the container's b value on each side, with its
            // top margin set to G.k minus that side. For example, b=10 and G.k=300 give a 40x40
            // child at top margin 260.
            5 -> {
                val context = first as Context
                val container = second as b0_2
                container.J = a0_2(container, context)
                val size = container.b
                val params = FrameLayout.LayoutParams((size * 4.0f).toInt(), (size * 4.0f).toInt())
                params.setMargins(0, container.G.k - (container.b * 4.0f).toInt(), 0, 0)
                params.gravity = 0
                container.G.addView(container.J, params)
                return
            }
            // Removes a child view whose id comes from the message's "id" field.
            6 -> {
                val container = (second as q0_2).b
                val message = first as x1_2
                val id = message.b.n("id")
                val context = AdColonyRuntime.controller()
                // Both maps are cleared of the id even when only one held it.
                val view = container.i.remove(Integer.valueOf(id)) as View?
                val viewBase = container.d.remove(Integer.valueOf(id)) as o0_2?
                if (viewBase != null && view != null) {
                    // Views of type p2_2 also have their module id passed to the controller
                    // registry's c method before the view is removed.
                    if (viewBase is p2_2) {
                        val registry = context.o()
                        val moduleView = viewBase as p2_2
                        val moduleId = (moduleView as f1_2).getAdcModuleId()
                        registry.c(moduleId)
                    }
                    container.removeView(viewBase)
                } else {
                    context.k()
                    val s2 = AdColonyLog.format(id, "")
                    val a2 = message.a
                    AdSessionStore.logUnknownSession(a2, s2)
                }
                return
            }
            // Does nothing unless both the ad with the message's "id" and its listener exist.
            7 -> {
                val ad = (((second as h1_2).b.ads) as ConcurrentHashMap<Any, Any>)
                        .get((first as x1_2).b.s("id")) as r_2?
                if (ad != null) {
                    val listener = ad.a
                    if (listener != null) {
                        listener.onAudioStopped(ad)
                    }
                }
                return
            }
            // Builds and registers a new container for an ad session. It does nothing at all, not
            // even a reply, when no app context is available.
            8 -> {
                val store = (second as h1_2).b
                val ctx = AdColonyRuntime.context
                if (ctx != null) {
                    val message = first as x1_2
                    val msg: r1_2 = message.b
                    val s2 = msg.s("ad_session_id")
                    val appContext = ctx.getApplicationContext()
                    val container = g1_2(appContext)
                    container.q = 0.0f
                    container.r = 0.0
                    container.s = 0
                    container.t = 0
                    container.A = appContext
                    container.n = s2
                    container.setBackgroundColor(-16777216)
                    container.b = HashMap<Any, Any>()
                    container.c = HashMap<Any, Any>()
                    container.d = HashMap<Any, Any>()
                    container.f = HashMap<Any, Any>()
                    container.g = HashMap<Any, Any>()
                    container.h = HashMap<Any, Any>()
                    container.i = HashMap<Any, Any>()
                    container.u = ArrayList<Any>()
                    container.v = ArrayList<Any>()
                    val b3 = message.b
                    // A "transparent" message replaces the opaque background set above with colour
                    // 0.
                    if (b3.l("transparent")) {
                        container.setBackgroundColor(0)
                    }
                    container.l_2 = b3.n("id")
                    container.j = b3.n("width")
                    container.k = b3.n("height")
                    container.m = b3.n("module_id")
                    container.p = b3.l("viewability_enabled")
                    // w is true only when the message id is 1, and it is forced false again below
                    // when the message gives a non-zero width.
                    container.w = container.l_2 == 1
                    val context = AdColonyRuntime.controller()
                    // A size of 0 by 0 means the container takes the width and height of a
                    // rectangle from x3_2 (p or o, chosen by y). Any other size is applied as
                    // fixed layout params.
                    if (container.j == 0 && container.k == 0) {
                        val rect: Rect
                        if (container.y) {
                            context.l()
                            rect = x3_2.p()
                        } else {
                            context.l()
                            rect = x3_2.o()
                        }
                        container.j = rect.width()
                        container.k = rect.height()
                    } else {
                        val w = container.j
                        val h = container.k
                        container.setLayoutParams(FrameLayout.LayoutParams(w, h))
                    }
                    // Each handler is registered with the runtime and kept so it can be removed later
                    val videoCreate = q0_2(container, 0)
                    AdColonyRuntime.addHandler("VideoView.create", videoCreate)
                    container.u.add(videoCreate)
                    val videoDestroy = q0_2(container, 1)
                    AdColonyRuntime.addHandler("VideoView.destroy", videoDestroy)
                    container.u.add(videoDestroy)
                    val webCreate = q0_2(container, 2)
                    AdColonyRuntime.addHandler("WebView.create", webCreate)
                    container.u.add(webCreate)
                    val webDestroy = q0_2(container, 3)
                    AdColonyRuntime.addHandler("WebView.destroy", webDestroy)
                    container.u.add(webDestroy)
                    val textCreate = q0_2(container, 4)
                    AdColonyRuntime.addHandler("TextView.create", textCreate)
                    container.u.add(textCreate)
                    val textDestroy = q0_2(container, 5)
                    AdColonyRuntime.addHandler("TextView.destroy", textDestroy)
                    container.u.add(textDestroy)
                    val imageCreate = q0_2(container, 6)
                    AdColonyRuntime.addHandler("ImageView.create", imageCreate)
                    container.u.add(imageCreate)
                    val imageDestroy = q0_2(container, 7)
                    AdColonyRuntime.addHandler("ImageView.destroy", imageDestroy)
                    container.u.add(imageDestroy)
                    container.v.add("VideoView.create")
                    container.v.add("VideoView.destroy")
                    container.v.add("WebView.create")
                    container.v.add("WebView.destroy")
                    container.v.add("TextView.create")
                    container.v.add("TextView.destroy")
                    container.v.add("ImageView.create")
                    container.v.add("ImageView.destroy")
                    val videoContext = container.A
                    container.B = VideoView(videoContext)
                    container.B.setVisibility(8)
                    container.addView(container.B)
                    container.setClipToPadding(false)
                    // With viewability enabled, a check runnable is scheduled to run after 200 ms,
                    // carrying the "advanced_viewability" flag.
                    if (container.p) {
                        val advanced = msg.l("advanced_viewability")
                        v4_2.g(r0_2(0, container, advanced), 200L)
                    }
                    (store.containers as HashMap<Any, Any>)[s2] = container
                    // With a width of 0 the container must attach to an existing ad for the
                    // session. If there is none, the unknown session is logged and no success
                    // reply is sent, although the container stays registered.
                    if (msg.n("width") == 0) {
                        val ad = (store.ads as ConcurrentHashMap<Any, Any>)[s2] as r_2?
                        if (ad == null) {
                            AdSessionStore.logUnknownSession(message.a, s2)
                            return
                        }
                        ad.c = container
                    } else {
                        container.w = false
                    }
                    // The success reply is sent only on paths that did not return early.
                    val reply = r1_2()
                    k0_2.l(reply, "success", true)
                    message.a(reply).b()
                }
                return
            }
            // Releases the container registered for the session, or logs the session as unknown
            // when none exists.
            9 -> {
                val store = (second as h1_2).b
                val message = first as x1_2
                val s2 = message.b.s("ad_session_id")
                val container = (store.containers as HashMap<Any, Any>)[s2] as g1_2?
                if (container == null) {
                    AdSessionStore.logUnknownSession(message.a, s2)
                } else {
                    store.release(container)
                }
                return
            }
            // Copies amount, name, success flag and zone from the message into a new reward object
            // and forwards it.
            10 -> {
                val forwarder: AdColonyRewardedEventForwarder = (second as q2_2).p
                val reward = com.adcolony.sdk.t_2()
                val msg = (first as x1_2).b
                reward.a = msg.n("reward_amount")
                reward.b = msg.s("reward_name")
                reward.d = msg.l("success")
                reward.c = msg.s("zone_id")
                forwarder.onReward(reward)
                return
            }
            // Nests one message inside another: the inner one holds session type, id and the event
            // name from first, and is sent as a string under "message" in an outer "iab_hook"
            // message to "CustomMessage.controller_send".
            11 -> {
                val msg = r1_2()
                val message2 = r1_2()
                val d1 = second as t3_2
                k0_2.k(d1.e, message2, "session_type")
                k0_2.h(message2, "session_id", d1.f)
                k0_2.h(message2, "event", first as String)
                k0_2.h(msg, "type", "iab_hook")
                k0_2.h(msg, "message", message2.toString())
                x1_2(0, msg, "CustomMessage.controller_send").b()
                return
            }
            // The shown flag is set before show() returns, so code that runs while the dialog is
            // being shown already sees it as shown.
            12 -> {
                val holder = second as DialogState
                holder.shown = true
                holder.dialog = (first as AlertDialog.Builder).show()
                return
            }
            13 -> {
                (first as f3_2).s()
                (second as q2_2).n().r()
                return
            }
            // Replies with success equal to the result of w3_2.h for the file. Kinds 14 to 17 all
            // end by calling w3_2.d with the m4_2's b value, and kind 17 also does this on each
            // early return.
            14 -> {
                val message = first as x1_2
                val s2 = message.b.s("filepath")
                val file = File(s2)
                val d1 = second as m4_2
                AdColonyRuntime.controller().r().p()
                val reply = r1_2()
                if (w3_2.h(file)) {
                    AdColonyLog.replyWith(reply, "success", true, message, reply)
                } else {
                    AdColonyLog.replyWith(reply, "success", false, message, reply)
                }
                w3_2.d(d1.b)
                return
            }
            // Only the exact encoding "utf8" sets the flag; a missing or different encoding leaves
            // it false. An IOException produces a failure reply without data.
            15 -> {
                val d1 = second as m4_2
                val message = first as x1_2
                val msg = message.b
                val s2 = msg.s("filepath")
                val s3 = msg.s("encoding")
                val z = s3 != null && s3 == "utf8"
                AdColonyRuntime.controller().r().p()
                val reply = r1_2()
                try {
                    val builder = w3_2.a(s2, z)
                    k0_2.l(reply, "success", true)
                    k0_2.h(reply, "data", builder.toString())
                    message.a(reply).b()
                } catch (e1: IOException) {
                    AdColonyLog.replyWith(reply, "success", false, message, reply)
                }
                w3_2.d(d1.b)
                return
            }
            // Any exception while checking leaves result as false and marks the reply as failed.
            16 -> {
                val d1 = second as m4_2
                val message = first as x1_2
                val s2 = message.b.s("filepath")
                AdColonyRuntime.controller().r().p()
                val reply = r1_2()
                try {
                    k0_2.l(reply, "result", File(s2).exists())
                    k0_2.l(reply, "success", true)
                    message.a(reply).b()
                } catch (e1: Exception) {
                    k0_2.l(reply, "result", false)
                    AdColonyLog.replyWith(reply, "success", false, message, reply)
                    e1.printStackTrace()
                }
                w3_2.d(d1.b)
                return
            }
            // Unpacks a bundle file into the folder given by "filepath", naming each output file
            // after the matching entry of "bundle_filenames".
            17 -> {
                val message = first as x1_2
                val msg = message.b
                val s2 = msg.s("filepath")
                val s3 = msg.s("bundle_path")
                val names = k0_2.b(msg, "bundle_filenames")
                AdColonyRuntime.controller().r().p()
                val reply = r1_2()
                try {
                    val file = File(s3)
                    val raf = RandomAccessFile(file, "r")
                    // Buffer for each entry's 32-byte name field, which is read but never used.
                    val bs = ByteArray(32)
                    raf.readInt()
                    val count = raf.readInt()
                    val sizes = androidx.datastore.preferences.protobuf.t_2(6)
                    val bs1 = ByteArray(1024)
                    var i = 0
                    // Each 44-byte entry after the 8-byte header holds a name, an offset and a size
                    while (i < count) {
                        // Entry i starts at i*44+8. After the 32-byte name come an unused int, the
                        // data offset and the data size; for example, entry 2 starts at byte 96.
                        raf.seek((i * 44 + 8).toLong())
                        raf.read(bs)
                        raf.readInt()
                        val readInt2 = raf.readInt()
                        val readInt3 = raf.readInt()
                        synchronized(sizes.c as JSONArray) {
                            (sizes.c as JSONArray).put(readInt3)
                        }
                        val s4: String
                        try {
                            s4 = s2 + (names.c as JSONArray).get(i)
                        } catch (e3: JSONException) {
                            val s5 = "Couldn't extract file name at index " + i + " unpacking ad unit bundle at " + s3
                            AdColonyRuntime.controller().n().h(s5, 0, 0, false)
                            k0_2.l(reply, "success", false)
                            message.a(reply).b()
                            w3_2.d((second as m4_2).b)
                            return
                        }
                        // Every output path must resolve inside the target folder, or unpacking
                        // stops with a failure reply. Files written for earlier entries are kept.
                        if (!isInsideFolder(s2, s4)) {
                            val s5 = "Invalid file name at index " + i + " unpacking ad unit bundle at " + s3
                            AdColonyRuntime.controller().n().h(s5, 0, 0, false)
                            raf.close()
                            k0_2.l(reply, "success", false)
                            message.a(reply).b()
                            w3_2.d((second as m4_2).b)
                            return
                        }
                        raf.seek(readInt2.toLong())
                        val stream = FileOutputStream(s4)
                        // Copies the data in 1024-byte blocks plus one remainder. For example, a
                        // size of 2500 gives 2 full blocks and 452 bytes.
                        val full = readInt3 / 1024
                        val rest = readInt3 % 1024
                        for (k in 0..full - 1) {
                            raf.read(bs1, 0, 1024)
                            stream.write(bs1, 0, 1024)
                        }
                        raf.read(bs1, 0, rest)
                        stream.write(bs1, 0, rest)
                        stream.close()
                        i = i + 1
                    }
                    // The bundle file is deleted only after every entry has been written. The
                    // reply then lists each entry's size, in order.
                    raf.close()
                    file.delete()
                    k0_2.l(reply, "success", true)
                    k0_2.f(reply, "file_sizes", sizes)
                    message.a(reply).b()
                } catch (e1: IOException) {
                    // Any IOException, including one from a failed canonical-path check, produces
                    // a failure reply.
                    AdColonyLog.log(Strings.concat("Failed to find or open ad unit bundle at path: ", s3), 0, 0, true)
                    AdColonyLog.replyWith(reply, "success", false, message, reply)
                } catch (e1: OutOfMemoryError) {
                    // Running out of memory is logged and the controller's j method is called
                    // before the failure reply.
                    AdColonyRuntime.controller().n().h("Out of memory error - disabling AdColony.", 0, 0, false)
                    AdColonyRuntime.controller().j()
                    AdColonyLog.replyWith(reply, "success", false, message, reply)
                }
                w3_2.d((second as m4_2).b)
                return
            }
            // Heartbeat check. Clearing c first means a new check can be set up even if this run
            // does not reschedule itself.
            18 -> {
                val d1 = second as q3_2
                d1.c = null
                if (AdColonyRuntime.isReady()) {
                    val context = AdColonyRuntime.controller()
                    val timer = first as u4_2
                    // A timer reading of 0 while D.a is set counts as a timeout. The message
                    // reports the timeout, the interval U and the last reply, or "null" if there
                    // was none, and then d1.c() is called.
                    if (timer.a() == 0L && context.D.a) {
                        context.h()
                        val builder = StringBuilder("Controller heartbeat timeout occurred. ")
                        builder.append("Timeout set to: " + timer.b + " ms. ")
                        builder.append("Interval set to: " + context.U + " ms. ")
                        builder.append("Heartbeat last reply: ")
                        val d2 = d1.d as ValueHolder?
                        if (d2 != null) {
                            builder.append((d2.value as r1_2).toString())
                        } else {
                            builder.append("null")
                        }
                        val s2 = builder.toString()
                        AdColonyRuntime.controller().n().h(s2, 0, 0, true)
                        d1.c()
                    } else if (context.C) {
                        // When the controller's C flag is set, d1.c() is called instead of
                        // rescheduling.
                        d1.c()
                    } else {
                        // Otherwise the heartbeat runnable is scheduled again after U
                        // milliseconds. When the runtime is not ready, nothing is scheduled.
                        val delay = context.U
                        v4_2.g(d1.b as DispatchRunnable, delay)
                    }
                }
                return
            }
            // Unlinks node c1 from the doubly linked list f, but only if f.c reports that the node
            // belongs to it.
            19 -> {
                val d1 = second as com.fasterxml.jackson.databind.util.internal.r_2
                val f = d1.f
                val c1 = first as com.fasterxml.jackson.databind.util.internal.m_2
                if (f.c(c1)) {
                    val c2 = c1.c
                    val d2 = c1.d
                    // With no previous node, c1 was the head, so its next node becomes f.b.
                    // Otherwise the previous node is linked past c1.
                    if (c2 == null) {
                        f.b = d2
                    } else {
                        c2.d = d2
                        c1.c = null
                    }
                    // With no next node, c1 was the tail, so its previous node becomes f.c. The
                    // node's links are cleared so it no longer points into the list.
                    if (d2 == null) {
                        f.c = c2
                    } else {
                        d2.c = c2
                        c1.d = null
                    }
                }
                // Called whether or not the node was unlinked.
                d1.e(c1)
                return
            }
            20 -> {
                finishWorker()
                return
            }
            21 -> {
                try {
                    drainQueue()
                    return
                } catch (e1: Error) {
                    // If an Error escapes the drain, the state goes back to IDLE (1) under the
                    // queue lock so a later drain can claim it again, and the Error is rethrown.
                    synchronized((second as AdLoadedAction).queue) {
                        (second as AdLoadedAction).state = 1
                    }
                    throw e1
                }
            }
            // Keeps re-posting this runnable on the view's animation loop while the drag helper
            // reports more settling to do. The loop ends on the first frame where settling is
            // done, or at once if there is no helper.
            22 -> {
                val helper = (second as SwipeDismissBehavior<*>).b
                if (helper != null && helper.continueSettling()) {
                    val animators: WeakHashMap<*, *> = ViewHelpers.animators
                    val view = first as View
                    view.postOnAnimation(this)
                }
                return
            }
            23 -> {
                (first as Application).unregisterActivityLifecycleCallbacks(second as ActivityTracker)
                return
            }
            // Looks up the work for the id, first among running items and then among enqueued
            // ones, under the processor lock.
            24 -> {
                val f = (second as ConstraintScheduler).manager.processor
                val key = first as String
                synchronized(f.lock) {
                    var value = f.running[key] as DispatchHolder?
                    if (value == null) {
                        value = f.enqueued[key] as DispatchHolder?
                    }
                    if (value != null) {
                        resultHolder = value.spec
                    }
                }
                // Only work with constraints is tracked. The processor lock is released before the
                // scheduler lock is taken, so the two are never held together here.
                if (resultHolder != null && resultHolder!!.hasConstraints()) {
                    // The full tracked set is passed to the tracker each time, not just the new
                    // entry.
                    synchronized((second as ConstraintScheduler).lock) {
                        val h = second as ConstraintScheduler
                        h.trackedById.put(com.bumptech.glide.d_2.l(resultHolder!!), resultHolder!!)
                        h.tracked.add(resultHolder!!)
                        h.tracker.replace(h.tracked)
                    }
                }
                return
            }
            25 -> {
                runAndRelease()
                return
            }
            26 -> {
                checkAndDispose()
                return
            }
            // Whether the permission is granted is read from the activity with k0_2.p, and the
            // result is passed to the stored callback if there is one.
            27 -> {
                val granted = k0_2.p(second as Activity)
                val flag = OverlayLog.level
                val msg = "PermissionFragment onActivityResult: " + granted
                Intrinsics.e(msg, "msg")
                Intrinsics.e(msg.toString(), "msg")
                val callback = PermissionFragment.callback
                if (callback != null) {
                    if (granted) {
                        callback.onGranted()
                    } else {
                        // On denial, the config's callback receives a null result and the DSL
                        // callback is notified too, if each is set.
                        val a3 = callback.config
                        val p2 = a3.callback
                        if (p2 != null) {
                            p2.createdResult(null)
                        }
                        if (a3.callbackDsl != null) {
                            FloatCallbackDsl.createdResult()
                        }
                        Intrinsics.e("系统浮窗权限不足，开启失败".toString(), "msg")
                    }
                }
                // The permission fragment is always removed. commitAllowingStateLoss allows this
                // to succeed even after the activity has saved its state.
                val fragment: Fragment = first as PermissionFragment
                fragment.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                return
            }
            // Passes the bundle in first to the service callback's onMessageChannelReady.
            28 -> {
                (second as ServiceHolder).callback.onMessageChannelReady(first as Bundle)
                return
            }
            else -> {
                (first as ValueConsumer).accept(second)
                return
            }
        }
    }

    /**
     * Only kinds 0 and 21 have their own descriptions; every other kind uses Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                // Builds a one-entry description that names this class and holds the callback.
                val f = androidx.recyclerview.widget.f_2(TaskRunnable::class.java.getSimpleName())
                val b = ToStringEntry(24, false)
                (f.f as ToStringEntry).next = b
                f.f = b
                b.value = second as Callback
                f.toString()
            }
            21 -> {
                val c1 = first as Runnable?
                if (c1 != null) {
                    "SequentialExecutorWorker{running=" + c1 + "}"
                } else {
                    // With no task running, shows the state name: 1 IDLE, 2 QUEUING, 3 QUEUED, 4
                    // RUNNING, and "null" for any other value.
                    val builder = StringBuilder("SequentialExecutorWorker{state=")
                    val d1 = (second as AdLoadedAction).state
                    builder.append(if (d1 != 1) if (d1 != 2) if (d1 != 3) if (d1 != 4) "null" else "RUNNING" else "QUEUED" else "QUEUING" else "IDLE").append("}").toString()
                }
            }
            else -> super.toString()
        }
    }
}
