// The library cases of androidx.lifecycle.DispatchRunnable, moved here intact and left out of the build
// (build-excludes.txt): LiveData's post-value runnable (0), ViewPager's end-scroll (1), AdColony's
// controller, ad-view, WebView, module, log and heartbeat runnables (3 to 5, 7 to 11, 13 to 15),
// Glide's RequestManager lifecycle hook (16), Audience Network's MediaView re-init (17), OkHttp's
// task runner (18, b()), androidx.core's auto-scroll animation (19), CameraX's sequential-executor
// worker (21, c(), e()), dotsindicator's refreshDots (23), DataBinding's rebind (26, d()) and
// unidentified library runnables (2, 12, 20, 22, 25, the default). They use those libraries'
// non-public or obfuscated members, and nothing in the tree constructs these kinds. The helpers
// e(), c(), d() and b() keep their bodies; only their declarations take DispatchRunnable as receiver.
package androidx.lifecycle

import adlog.AdColonyLog
import ads.AdColonyRuntime
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import async.BundleUtil
import async.PendingRunnable
import async.SequentialExecutorState
import com.adcolony.sdk.AdColonyAdViewActivity
import com.adcolony.sdk.AdColonyInterstitialActivity
import com.adcolony.sdk.c4_2
import com.adcolony.sdk.j2_2
import com.adcolony.sdk.n2_2
import com.adcolony.sdk.q2_2
import com.adcolony.sdk.q3_2
import com.adcolony.sdk.u4_2
import com.adcolony.sdk.v4_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import app.async.ConnectionHolder
import databinding.DataBinding
import databinding.WeakViewReference
import dots.DotAnimator
import dots.DotsPagerAdapter
import app.adapters.FlagHolder
import app.task.TaskRunnable
import holders.StateHolder
import java.io.IOException
import java.lang.ref.Reference
import java.util.ArrayList
import java.util.WeakHashMap
import java.util.logging.Level
import listeners.AttachStateListener
import logging.LogUtil
import org.json.JSONException
import refresh.DeferredRefreshController
import scroll.FlingHost
import scroll.FlingState
import store.AdSessionStore
import task.ExecutorHolder
import task.QueueTask
import task.SerialExecutorQueue
import task.TaskState
import views.ViewHelper

/**
 * Runs the kind picked by b against c, cast to the type that kind expects. Kinds 18, 21 and 26
 * hand over to the helpers b(), c() and d() below. Any b not listed here, including the kinds
 * DispatchRunnable.run handles itself, reaches the else branch, which casts c to FlagHolder and
 * sets its flag to true.
 */
internal fun DispatchRunnable.runLibraryCase() {
        when (b) {
            /**
             * Deliver the pending value
             */
            0 -> {
                val liveData = c as j0_2<Any?>
                // The pending value is swapped for the sentinel j0_2.k under liveData.a. Sets that
                // arrive before this runs are merged into one delivery of the latest value, and
                // the slot is free for the next post.
                val pending: Any? = synchronized(liveData.a) {
                    val value: Any? = liveData.f
                    liveData.f = j0_2.k
                    value
                }
                // Delivery happens outside the lock, so observers that set a new value do not
                // block on liveData.a.
                liveData.i(pending)
            }
            1 -> {
                // The scroll state is set to idle before populate runs, so populate sees a pager
                // that is no longer scrolling.
                val pager = c as ViewPager
                pager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                pager.populate()
            }
            2 -> {
                val controller = c as DeferredRefreshController
                // The flag is cleared before refresh(), not after, so a value that refresh() sets
                // on it is still set when this run ends.
                controller.refreshPending = false
                controller.refresh()
            }

            /**
             * Post a message containing the current options
             */
            3 -> {
                // Each run builds a fresh message, so nothing from an earlier run is carried over.
                // The only payload is c's b under the key "options".
                val controller: q2_2 = AdColonyRuntime.controller()
                controller.D.a(15000L)
                val message = com.adcolony.sdk.r1_2()
                androidx.work.k0_2.g(message, "options", (c as com.adcolony.sdk.m_2).b)
                com.adcolony.sdk.x1_2(
                    1,
                    message,
                    "Options.set_options"
                ).b()
            }

            /**
             * Finish destroying an ad view session
             */
            4 -> {
                val activity: Context? = AdColonyRuntime.context
                // Only an AdColonyAdViewActivity context gets e() called. Any other context, or
                // none, skips that call, and the teardown below still runs.
                if (activity is AdColonyAdViewActivity) {

                    activity.e()
                }
                val store: AdSessionStore =
                    AdColonyRuntime.controller().k()
                val adView = c as com.adcolony.sdk.k_2
                // The same f value is both the key removed from adViews and the "id" sent in the
                // message, so both name the same ad view.
                val id = adView.f
                // The id is removed under the store's lock because adViews is shared with other
                // threads.
                synchronized(store.lock) {
                    (store.adViews as MutableMap<Any?, Any?>).remove(id)
                }
                // release runs only after the id is out of adViews, and the message is sent after
                // both.
                store.release(adView.b)
                val message = com.adcolony.sdk.r1_2()
                androidx.work.k0_2.h(
                    message,
                    "id",
                    adView.f
                )
                com.adcolony.sdk.x1_2(
                    1,
                    message,
                    "AdSession.on_ad_view_destroyed"
                ).b()
                val h = adView.x
                // With no x, nothing is counted down. For example, a W of 3 becomes 2 and b() is
                // skipped, while a W of 1 becomes 0 and b() runs. x must be an n2_2, or the cast
                // throws.
                if (h != null) {
                    val controller: q2_2 = (h as n2_2).b
                    // W counts live ad views on the controller. b() runs only when the last one is
                    // destroyed.
                    if (--controller.W == 0) {
                        controller.b()
                    }
                }
            }
            5 -> {
                val activity = AdColonyRuntime.context
                // onOpened is skipped when the interstitial activity is the current context.
                if (activity !is AdColonyInterstitialActivity) {
                    val interstitial = c as com.adcolony.sdk.r_2
                    val listener = interstitial.a
                    // A null listener skips the callback without any error.
                    if (listener != null) {
                        listener.onOpened(interstitial)
                    }
                }
            }
            7 -> {
                // The page is torn down in order. The chrome client is removed, a new n0_2 client
                // bound to this webView is set, the cache is cleared including disk files, child
                // views are removed, and about:blank is loaded so the old page is replaced by an
                // empty one.
                val webView = c as com.adcolony.sdk.o0_2
                webView.setWebChromeClient(null)
                webView.setWebViewClient(com.adcolony.sdk.n0_2(webView))
                webView.clearCache(true)
                webView.removeAllViews()
                webView.loadUrl("about:blank")
            }
            // Removes the JavaScript object exposed to pages under the name "NativeLayer"; the
            // name must match the one it was added with.
            8 -> (c as com.adcolony.sdk.f1_2).removeJavascriptInterface(
                "NativeLayer"
            )
            9 -> {
                val adView = c as com.adcolony.sdk.l
                adView.onRequestNotFilled(
                    com.adcolony.sdk.f_2.a(adView.c())
                )
                // The not-filled callback fires even without a context. The log only records that
                // case.
                if (!AdColonyRuntime.hasContext()) {
                    AdColonyLog.log(
                        "RequestNotFilled called for AdView due to a missing context. ",
                        0,
                        0,
                        true
                    )
                }
            }
            10 -> {
                val view = c as com.adcolony.sdk.g1_2
                // u and v are walked by the same index, so they must hold the same number of
                // entries; the id at v[i] is paired with the module at u[i]. For example, a v of
                // "a","b" and a u of m1,m2 remove m1 from the list for "a" and m2 from the list
                // for "b".
                for (i in view.u.indices) {
                    val moduleId: String = view.v.get(i) as String
                    val module: j2_2 = view.u.get(i) as j2_2
                    val moduleRegistry: com.adcolony.sdk.a2_2 =
                        AdColonyRuntime.controller().o()
                    // The list for each id is changed under the registry's c lock. An id with no
                    // list is passed over by the safe call.
                    synchronized(moduleRegistry.c) {
                        val modules = moduleRegistry.c.get(
                            moduleId
                        ) as ArrayList<Any?>?
                        modules?.remove(module)
                    }
                }
                // The pair lists are emptied only after every module has been taken out of the
                // registry.
                view.v.clear()
                view.u.clear()
                view.removeAllViews()
                view.B = null
                view.A = null
                // p1_2 views are skipped here. f1_2 views are unregistered by their module ids
                // instead of being torn down.
                for (m in view.d.values as Collection<com.adcolony.sdk.o0_2>) {
                    if (m !is com.adcolony.sdk.p1_2) {
                        if (m is com.adcolony.sdk.f1_2) {
                            val context: q2_2 =
                                AdColonyRuntime.controller()
                            context.v.remove(m.getModuleId())
                            context.a.c(m.getAdcModuleId())
                        } else if (!m.m) {
                            m.m = true
                            v4_2.p(
                                DispatchRunnable(m, 7)
                            )
                        }
                    }
                }
                // Each b entry has e() called and v set to true before the maps are emptied below.
                for (m in view.b.values as Collection<com.adcolony.sdk.b0_2>) {
                    m.e()
                    m.v = true
                }
                view.b.clear()
                view.c.clear()
                view.d.clear()
                view.g.clear()
                view.i.clear()
                view.f.clear()
                view.h.clear()
                // All maps are emptied before o is set, so code that checks o finds no leftover
                // views.
                view.o = true
            }
            11 -> com.adcolony.sdk.p1_2.w(c as com.adcolony.sdk.p1_2)
            12 -> (c as androidx.recyclerview.widget.f_2).F()
            13 -> {
                val buffer = c as c4_2
                // The whole flush holds the buffer's monitor. Code synchronized on the same buffer
                // waits until the batch is written or dropped.
                synchronized(buffer) {
                    try {
                        // An empty batch is not written at all.
                        if ((buffer.c as ArrayList<Any?>).size > 0) {
                            // After a write, or after an IOException or JSONException, c is
                            // cleared, so a failed batch is dropped rather than kept for the next
                            // run. Other exceptions leave c as it was. For example, 3 entries and
                            // a failed write leave c empty.
                            val json: String = buffer.a(
                                buffer.e as com.adcolony.sdk.d0_2,
                                buffer.c as ArrayList<Any?>
                            )
                            (buffer.a as androidx.datastore.preferences.protobuf.t_2).D(json)
                            (buffer.c as ArrayList<Any?>).clear()
                        }
                    } catch (e: IOException) {
                        (buffer.c as ArrayList<Any?>).clear()
                    } catch (e: JSONException) {
                        (buffer.c as ArrayList<Any?>).clear()
                    }
                }
            }
            14 -> {
                // c must be a String. It goes into the message under "message", beside the fixed
                // "type" of "open_hook".
                val message = com.adcolony.sdk.r1_2()
                androidx.work.k0_2.h(
                    message,
                    "type",
                    "open_hook"
                )
                androidx.work.k0_2.h(
                    message,
                    "message",
                    c as String
                )
                com.adcolony.sdk.x1_2(
                    0,
                    message,
                    "CustomMessage.controller_send"
                ).b()
            }
            15 -> {
                // The heartbeat message is sent on every run, before the initialized check.
                com.adcolony.sdk.x1_2(
                    "AdColony.heartbeat",
                    1
                ).b()
                // session.c is replaced only inside the check below. When the runtime is not
                // initialized, session.c keeps its old task and this run schedules no further
                // heartbeat.
                val session = c as q3_2
                // The next heartbeat is scheduled only while the runtime is initialized. Its task
                // is kept in session.c, and the delay comes from the controller's V.
                if (AdColonyRuntime.isInitialized()) {
                    val timer =
                        u4_2(
                            AdColonyRuntime.controller().V
                        )
                    // A new u4_2 is made from the controller's V on each run, so a change to V
                    // takes effect from the next scheduled beat.
                    val task = TaskRunnable(18, session, timer, false)
                    session.c = task
                    v4_2.g(
                        task,
                        timer.a()
                    )
                }
            }
            16 -> {
                val request = c as com.bumptech.glide.u_2
                request.d.f(request)
            }

            17 -> {
                val view = c as MediaView
                // The old child views and the old component api are dropped first. A new media
                // view api is then made from the original constructor params' context, attached,
                // and initialized with those params and this view. Every run makes a new api
                // object.
                view.removeAllViews()
                view.mAdComponentViewApi = null
                view.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(
                        view.mConstructorParams.getContext()
                    )
                        .createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi.initialize(
                    view.mConstructorParams,
                    view
                )
            }
            18 -> b()
            19 -> {
                val fling = c as FlingHost
                // When animating is false, the run does nothing and does not post itself again,
                // which ends the chain of frames.
                if (fling.animating) {
                    val scroller: FlingState = fling.scroller
                    // On the first frame after a reset, the timing is restarted from now, with no
                    // stop time set yet.
                    if (fling.needsReset) {
                        fling.needsReset = false
                        val startTime: Long = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.lastTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // Scrolling stops when a stop time is set and the ramp-down after it has
                    // elapsed, or when shouldAnimate() returns false.
                    if (scroller.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration ||
                        !fling.shouldAnimate()
                    ) {
                        // For example, a stopTime of 1000 and a rampDownDuration of 500 stop the
                        // scroll at the first frame after 1500. && binds tighter than ||, so
                        // shouldAnimate() returning false stops the scroll at any time.
                        fling.animating = false
                    } else {
                        val target: View = fling.target
                        // ACTION_CANCEL is sent once, so the target drops any touch gesture it was
                        // tracking before programmatic scrolling starts.
                        if (fling.needsCancel) {
                            fling.needsCancel = false
                            val time: Long = SystemClock.uptimeMillis()
                            val fillEvent: MotionEvent =
                                MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            target.onTouchEvent(fillEvent)
                            fillEvent.recycle()
                        }
                        // lastTime stays 0 only if start was never done, and a delta cannot be
                        // computed from it.
                        if (scroller.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()
                        val sf = scroller.valueAt(currentTime)
                        // lastTime moves to now before scrolling, so the next frame measures its
                        // step from this one.
                        val timePassed: Long = currentTime - scroller.lastTime
                        scroller.lastTime = currentTime
                        // The factor is 4·sf − 4·sf², so the step peaks at sf = 0.5 and falls to 0
                        // at sf = 0 or 1. For example, 16 ms at velocity 2 with sf = 0.5 gives 16
                        // × 1 × 2 = 32.
                        val delta = (timePassed * (sf * 4.0f + -4.0f * sf * sf) * scroller.velocity).toInt()
                        // toInt() truncates toward zero, so a short frame can scroll nothing. For
                        // example, 8 ms with sf 0.1 gives a factor of 0.36, and at velocity 0.2
                        // that makes 0.576, which becomes 0.
                        fling.scrollBy(delta)
                        val viewMap: WeakHashMap<*, *> = ViewHelper.viewMap
                        // This runnable reposts itself each frame until animating becomes false.
                        target.postOnAnimation(this)
                    }
                }
            }
            20 -> {
                val frame = c as androidx.recyclerview.widget.f_2
                // getAndSet(null) claims the pending runnable atomically. The callback is removed
                // only if it was still pending, so this runs at most once per posting.
                if ((frame.f as PendingRunnable).pending.getAndSet(null) != null) {
                    (frame.c as Handler).removeCallbacks(frame.f as PendingRunnable)
                }
            }
            21 -> c()
            22 -> (c as StateHolder).setState(0)
            23 -> {
                val indicator = c as com.tbuonomo.viewpagerdotsindicator.a_2
                val dots = indicator.b
                // The dot count is matched to the adapter count by adding or removing dots one at
                // a time. For example, 3 dots and 5 pages means two calls to a.
                if (dots.size < indicator.i!!.getCount()) {
                    val toAdd: Int = indicator.i!!.getCount() - dots.size
                    var i = 0
                    while (i < toAdd) {
                        indicator.a(i)
                        i++
                    }
                } else if (dots.size > indicator.i!!.getCount()) {
                    val toRemove: Int = dots.size - indicator.i!!.getCount()
                    var i = 0
                    while (i < toRemove) {
                        indicator.f()
                        i++
                    }
                }
                // e() runs once the dot count matches the page count, before the loop below passes
                // dots to g.
                indicator.e()
                val pager: DotsPagerAdapter = indicator.i!!
                val current: Int = pager.currentItem()
                // For example, with current item 2, dots 0 and 1 are passed to g, and dot 2 onward
                // are not.
                var i = 0
                // Only dots before the current item are passed to g with f.
                while (i < current) {
                    val tab = indicator.b.get(i) as View
                    com.tbuonomo.viewpagerdotsindicator.a_2.g(indicator.f.toInt(), tab)
                    i++
                }
                // With no pages, the listener is left as it was.
                if (indicator.i!!.isNotEmpty()) {
                    // The old listener is cleared first, so only the new animator receives page
                    // changes.
                    indicator.i!!.clearListener()
                    val animator: DotAnimator = indicator.b()
                    indicator.i!!.setListener(animator)
                    // The new animator is given 0f and the current item at once, without waiting
                    // for a page change.
                    animator.update(0f, indicator.i!!.currentItem())
                }
            }
            25 -> {
                val holder = c as ConnectionHolder
                // Both references are dropped, so the holder no longer refers to either object.
                holder.callback = null
                holder.source = null
            }
            26 -> d()
            else -> (c as FlagHolder).flag.set(true)
        }
}

    internal fun DispatchRunnable.e() {
        // i becomes 1 once this call has claimed the worker, so the claim check and the count run
        // only on the first pass through the loop.
        var i = 0
        var beforeInterrupt: Boolean = false
        try {
            while (true) {
                var nextLockedSection: Runnable? = null
                val state = c as SequentialExecutorState
                synchronized(state.queue) {
                    if (i == 0) {
                        // workerState 4 marks a worker as already draining the queue. A second
                        // worker returns at once, so only one runs tasks at a time.
                        if (state.workerState == 4) {
                            return
                        } else {
                            // workerRunCount grows once per claimed drain, not once per task: two
                            // drains of three tasks each add 2.
                            state.workerRunCount++
                            state.workerState = 4
                            i = 1
                        }
                    }
                    // Tasks are taken one at a time under the lock and run outside it, so
                    // submitting code is not blocked while a task runs.
                    nextLockedSection = state.queue.poll() as Runnable?
                    if (nextLockedSection == null) {
                        // The state drops back to 1 only when the queue is empty, still under the
                        // lock, so a later submit sees no worker and can start one.
                        state.workerState = 1
                        return
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not reach the next task. The finally block restores it if any task was
                // interrupted.
                beforeInterrupt = beforeInterrupt or Thread.interrupted()
                // A RuntimeException from one task is logged and the loop goes on. An Error leaves
                // this loop with workerState still 4, and c() resets it.
                try {
                    nextLockedSection!!.run()
                } catch (e: RuntimeException) {
                    // Log it and go on with the next runnable
                    LogUtil.log(
                        "SequentialExecutor",
                        "Exception while executing runnable $nextLockedSection",
                        e
                    )
                }
            }
        } finally {
            // The finally block runs on every exit, including the returns inside the lock, so the
            // interrupt is restored however the drain ends.
            if (beforeInterrupt) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Only Error is caught. The worker state is reset to 1 under the queue lock and the Error is
     * rethrown, so a later submit does not find the queue marked as drained by a worker that has
     * stopped.
     */
    private fun DispatchRunnable.c() {
        try {
            e()
        } catch (t: Error) {
            val state = c as SequentialExecutorState
            synchronized(state.queue) {
                state.workerState = 1
            }
            throw t
        }
    }

    private fun DispatchRunnable.d() {
        // pendingRebind is cleared before binding, so a change made during executeBindings can
        // schedule another pass.
        synchronized(this) {
            (c as DataBinding).pendingRebind = false
        }
        // The shared referenceQueue is polled until it returns null, so every queued reference is
        // removed before binding.
        while (true) {
            val ref: Reference<*> = DataBinding.referenceQueue.poll() ?: break
            if (ref is WeakViewReference<*>) {
                val viewRef = ref
            }
        }
        val dataBinding = c as DataBinding
        // While the root is detached, binding is deferred. The listener is removed before it is
        // added, so it is never registered twice.
        if (!dataBinding.root.isAttachedToWindow()) {
            val listener: AttachStateListener = DataBinding.attachListener
            dataBinding.root.removeOnAttachStateChangeListener(listener)
            dataBinding.root.addOnAttachStateChangeListener(listener)
            return
        }
        // A rebind requested while bindings are running goes through requestRebind instead of
        // re-entering executeBindings.
        if (dataBinding.rebinding) {
            // When no bind is running and nothing is pending, neither branch runs and the run ends
            // without binding.
            dataBinding.requestRebind()
        } else if (dataBinding.hasPendingBindings()) {
            dataBinding.rebinding = true
            dataBinding.executeBindings()
            dataBinding.rebinding = false
        }
    }

    /**
     * Takes tasks from runner until awaitTaskToRun returns null. Each task must have a queue,
     * because task.queue!! throws otherwise.
     */
    private fun DispatchRunnable.b() {
        while (true) {
            val runner = c as SerialExecutorQueue
            val task: QueueTask = synchronized(runner) {
                // A null from awaitTaskToRun ends the loop. The runner lock is held only while
                // taking a task, never while running it.
                runner.awaitTaskToRun()
            } ?: return
            val state: TaskState = task.queue!!
            // Timing is read only when FINE logging is on, so nanoTime is skipped in normal runs.
            val log: Boolean = SerialExecutorQueue.logger.isLoggable(Level.FINE)
            // -1 is read only when log is true, and in that case nanoTime replaces it first, so it
            // never enters a duration.
            var oldTime: Long = -1
            if (log) {
                oldTime = System.nanoTime()
                BundleUtil.log(task, state, "starting")
            }

            // If runTask throws, this runnable is resubmitted before rethrowing, so the tasks left
            // in the queue keep draining on another executor run.
            try {
                try {
                    SerialExecutorQueue.runTask(runner, task)
                } catch (e: Throwable) {
                    // Hand this runner back to the executor so the remaining tasks still run
                    (runner.backend as ExecutorHolder).executor.execute(this)
                    throw e
                }
            } catch (e: Throwable) {
                // The outer catch logs the failure with the time spent and rethrows. This run
                // therefore stops at a failed task, while the resubmitted run takes the next one.
                if (log) {
                    BundleUtil.log(
                        task,
                        state,
                        "failed a run in " + BundleUtil.formatDuration(
                            System.nanoTime() - oldTime
                        )
                    )
                }
                throw e
            }

            // A finished task is logged with its time, and the loop then takes the next task.
            if (log) {
                BundleUtil.log(
                    task,
                    state,
                    "finished run in " + BundleUtil.formatDuration(System.nanoTime() - oldTime)
                )
            }
        }
    }
