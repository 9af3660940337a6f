// The library cases of app.camera.DelegatingRunnable, moved here intact and left out of the build
// (build-excludes.txt): AppLovin's, AppsFlyer's, the Facebook login's, Firebase Messaging's,
// ironSource's and Vungle's internal calls (1 to 17), CameraX's capture-listener and LiveData
// observer swaps (18, 19), media3's session events (20 to 23: ExoPlayer's private
// MediaSourceList and analytics-collector state), play-services Tasks' call (25),
// emoji2's font loader (28) and unidentified library runnables (26, 27, the default); all name
// obfuscated or missing classes that no public API gives, and nothing in the tree constructs them.
package app.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import app.task.CancellableFuture
import capture.CompanionHelper
import capture.ListenerRegistry
import collect.ListUtil
import collect.ResponseSource
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1oSDK
import com.appsflyer.internal.AFh1nSDK
import com.appsflyer.internal.AFh1pSDK
import com.facebook.d0_2
import com.facebook.login.b0_2
import com.facebook.login.r0_2
import com.facebook.p0_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.h_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.ue_2
import com.vungle.ads.internal.downloader.i_2
import com.vungle.ads.internal.downloader.l
import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.load.j_2
import com.vungle.ads.internal.load.k_2
import com.vungle.ads.internal.util.r_2
import continuation.TaskResultHandler
import emoji.AdLoadTask
import emoji.EmojiLoadCallback
import emoji.FontLoader
import emoji.MetadataLoader
import failure.Failure
import font.FontProviderFactory
import format.TrackFormat
import loader.EmojiLoader
import media.MediaEvent
import media.QueueItem
import player.DataSource
import player.FormatDetails
import player.ListenerAdapter
import player.SessionHolder
import player.StatusHolder
import preview.ObserverHolder
import preview.StateObserver
import request.RequestSource
import result.RequestResult
import session.RequestTask
import session.SessionState
import session.SessionStore
import toggle.EntryDispatcher
import toggle.EntryTarget
import toggle.ToggleState
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Picks one call by index and casts receiver, argument and extra to the types that call takes, so
 * a value of another type throws ClassCastException before anything runs. Every index with no case
 * of its own, such as 0, 24 or anything above 28, takes the else branch, which needs a BiConsumer
 * receiver, a String argument and a Failure extra.
 */
internal fun DelegatingRunnable.runLibraryCase() {
        when (index) {
            1 -> com.applovin.impl.adview.a_2.n(receiver as com.applovin.impl.adview.a_2, argument as String, extra as String)
            2 -> com.applovin.impl.sdk.network.b_2.f(receiver as com.applovin.impl.sdk.network.b_2, argument as com.applovin.impl.sdk.network.d_2, extra as AppLovinPostbackListener)
            3 -> AFb1tSDK.d(receiver as AFb1tSDK, argument as Context, extra as Intent)
            4 -> AFd1oSDK.b(receiver as AFd1oSDK, argument as Throwable, extra as String)
            5 -> AFh1nSDK.c(receiver as AFh1nSDK, argument as AFh1pSDK, extra as Runnable)
            // A d0_2 thrown by j, or by the first A call, leads to a second A call with null
            // values and the exception. With no throw, A runs once with the values and null.
            6 -> {
                val handler = receiver as com.facebook.login.c_2
                val request = argument as b0_2
                val values = extra as Bundle
                try {
                    handler.j(request, values)
                    handler.A(request, values, null)
                } catch (e: d0_2) {
                    handler.A(request, null, e)
                }
            }
            // Kotlin tries the catches in order, so a p0_2 always takes the first branch even if
            // it also matches d0_2. B is called only after j succeeds.
            7 -> {
                val handler = receiver as r0_2
                val request = argument as b0_2
                val extras = extra as Bundle
                try {
                    handler.j(request, extras)
                    handler.B(request, extras)
                } catch (e: p0_2) {
                    val error = e.b
                    handler.A(request, error.f, error.c(), error.c.toString())
                } catch (e: d0_2) {
                    handler.A(request, null, e.message, null)
                }
            }
            // The finally completes taskSource with null whether handleIntent returns or throws,
            // and an exception still propagates after the task has its result.
            8 -> {
                val intent = argument as Intent
                val taskSource = extra as TaskCompletionSource<Void>
                val handler = receiver as h_2
                try {
                    handler.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            9 -> ue_2.P(receiver as ue_2, argument as AdapterNativeAdData, extra as AdapterNativeAdViewBinder)
            10 -> l.a(receiver as l, argument as n_2, extra as i_2)
            11 -> com.vungle.ads.internal.load.e_2.b(receiver as com.vungle.ads.internal.downloader.d_2, argument as j_2, extra as n_2)
            12 -> k_2.a(receiver as com.vungle.ads.internal.load.l, argument as Throwable, extra as RequestResult)
            13 -> k_2.b(receiver as com.vungle.ads.internal.load.l, argument as RequestResult, extra as com.vungle.ads.internal.network.j_2)
            14 -> com.vungle.ads.internal.load.n_2.b(receiver as File, argument as File, extra as File)
            15 -> com.vungle.ads.internal.load.n_2.a(receiver as com.vungle.ads.internal.downloader.d_2, argument as n_2, extra as File)
            16 -> com.vungle.ads.internal.network.l.b(receiver as com.vungle.ads.internal.network.l, argument as String, extra as String)
            17 -> r_2.a(receiver as String, argument as r_2, extra as (Any?) -> Unit)
            18 -> (receiver as ListenerRegistry).register(argument as Executor?, extra as ImageCaptureCallback)
            // h is called with the old observer only when it is non-null, and always before e is
            // called with the new one.
            19 -> {
                val liveData = (receiver as ObserverHolder).liveData
                val observer = argument as StateObserver?
                if (observer != null) {
                    liveData.h(observer)
                }
                liveData.e(extra as StateObserver)
            }
            // The queue is always replaced by a copy of items. playingItem and readingItem change
            // only for a non-empty list, so an empty list leaves them as they were while the queue
            // becomes empty.
            20 -> {
                val holder = receiver as SessionHolder
                val items = (argument as ResponseSource).items()
                val session = holder.session as SessionState
                val source = session.source
                val store = session.store
                store.queue = ListUtil.copyOf(items)
                if (!items.isEmpty()) {
                    store.playingItem = items[0] as QueueItem
                    val readingItem = extra as QueueItem
                    store.readingItem = readingItem
                }
                // currentItem is looked up only when none is set, so a current item kept from
                // before survives a new queue. bind runs last, after the store has been updated.
                if (store.currentItem == null) {
                    store.currentItem = SessionStore.findCurrent(source, store.queue, store.playingItem, store.scratch)
                }
                store.bind((source as DataSource).snapshot())
            }
            // pair.first must be a non-null Int, while pair.second may be null. Case 22 reads the
            // pair the same way and calls reportEvent in place of reportError.
            21 -> {
                val listener = (receiver as StatusHolder).owner.listener
                val pair = argument as Pair<*, *>
                val intValue = pair.first as Int
                val second = pair.second as QueueItem?
                (listener as SessionState).reportError(intValue, second, extra as Exception)
            }
            22 -> {
                val listener = (receiver as StatusHolder).owner.listener
                val pair = argument as Pair<*, *>
                val intValue = pair.first as Int
                val second = pair.second as QueueItem?
                (listener as SessionState).reportEvent(intValue, second, extra as MediaEvent)
            }
            // One event info from createEventInfo is given both to sendEvent and to the
            // RequestTask, so both refer to the same instance.
            23 -> {
                val requestSource = receiver as RequestSource
                val adapter = requestSource.listener
                val source = (adapter as ListenerAdapter).source
                val session = source.session as SessionState
                val eventInfo = session.createEventInfo()
                session.sendEvent(eventInfo, 1009, RequestTask(eventInfo, argument as TrackFormat, extra as FormatDetails, 10))
            }
            // A throw from call(), or a result that is not a Task, fails taskSource with that
            // exception. Otherwise the outcome is left to TaskResultHandler, which runs on
            // executor once the returned task completes.
            25 -> {
                val callable = receiver as Callable<*>
                val executor = argument as Executor
                val taskSource = extra as TaskCompletionSource<Any?>
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, TaskResultHandler(2, taskSource))
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            // Exactly one of the two runnables runs, chosen by enabled at the moment of the call.
            26 -> {
                if ((receiver as ToggleState).enabled) {
                    (argument as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            27 -> (receiver as EntryDispatcher).dispatch(argument as EntryTarget, extra as Map.Entry<*, *>)
            // Any Throwable, including the RuntimeException for a missing font provider, reports
            // onFailed and shuts executor down. On success the executor is stored while
            // fontLoader.lock is held, before load is called, and the executor keeps running.
            28 -> {
                val loader = receiver as EmojiLoader
                val callback = argument as EmojiLoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    val provider = FontProviderFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = provider.b as FontLoader
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (provider.b as MetadataLoader).load(AdLoadTask(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            else -> (receiver as BiConsumer<String, Failure>).accept(argument as String, extra as Failure)
        }
}
