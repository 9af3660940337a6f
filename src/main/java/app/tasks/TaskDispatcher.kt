/*
 * Implements several callback interfaces in one class, and the kind fixed at construction picks
 * which branch e, invoke and create run. processRegistrar, apply, onSignal and onSurfaceRequested
 * behave the same for every kind. The secondary constructors discard their other arguments and
 * only set kind, either to a constant or to the kind they are passed. Through e, kind 0 gathers
 * saved error reports and sends them, and any other kind starts ANR detection once. Through
 * invoke, most kinds from 10 to 18 send an event to a DefaultAnalyticsCollector, and create
 * returns executors or an installations component by kind.
 */
package app.tasks

import android.graphics.SurfaceTexture
import android.view.Surface

import app.analytics.AdLoadTask
import app.analytics.AnalyticsCollector
import app.analytics.AnalyticsEvent
import app.analytics.DefaultAnalyticsCollector
import app.analytics.EventTime
import app.anr.AnrDetector
import app.anr.AnrHandler
import app.camera.SurfaceProvider
import app.camera.SurfaceRequest
import app.collections.IndexedComparator
import app.components.ComponentFactory
import app.components.RegistrarProcessor
import app.concurrent.CallbackExecutors
import app.crash.CrashGuard
import app.errors.ErrorReportData
import app.executors.UiExecutor
import app.functions.Mapper
import app.media.Clock
import app.media.ListenerEvent
import app.playback.PlaybackState
import app.player.FullScreenCallback
import app.callbacks.MultiCallback
import app.player.PlaybackError
import app.session.AdSessionStore
import app.signals.Signal
import app.signals.SignalHandler
import app.util.ViewFinder

import com.facebook.internal.d1_2
import com.facebook.internal.f1_2
import com.facebook.internal.w_2
import com.facebook.l0_2
import com.facebook.s1_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import org.json.JSONArray

/**
 * Shared callback implementation; [kind] selects which behaviour each callback runs.
 */
class TaskDispatcher(val kind: Int) : w_2, RegistrarProcessor, SignalHandler, ComponentFactory, Mapper, ListenerEvent, SurfaceProvider {

    /**
     * Both arguments are ignored and kind becomes 12; the constructors below likewise fix kind at
     * 16, 13, 25, 27 or 18.
     */
    constructor(value: Int, other: Int) : this(12)

    constructor(value: Int, flag: Boolean) : this(16)

    constructor(state: PlaybackState?, value: Int) : this(13)

    /**
     * source is ignored, and the given kind is kept as is.
     */
    constructor(source: Any?, kind: Int) : this(kind)

    constructor(eventTime: EventTime?, time: Long) : this(25)

    constructor(eventTime: EventTime?, serializable: Serializable?, kind: Int) : this(kind)

    constructor(eventTime: EventTime?, text: String?, first: Long, second: Long) : this(27)

    constructor(flag: Boolean) : this(18)

    /**
     * Returns the registrar's components list unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * Throws ClassCastException unless o is a Clock, which the new collector is built around.
     */
    override fun apply(o: Any): Any {
        return DefaultAnalyticsCollector(o as Clock)
    }

    /**
     * Every signal is ignored.
     */
    override fun onSignal(signal: Signal) {
    }

    /**
     * Kind 0 handles error reports and every other kind handles ANR detection; both do nothing
     * when enabled is false.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            0 -> {
                if (enabled) {
                    val sdk = l0_2.a
                    if (s1_2.c() && !f1_2.z()) {
                        val reportDir = ViewFinder.reportDir()
                        // A null directory gives an empty array, so the loop is skipped but an
                        // empty JSONArray is still passed to sendReports.
                        val reportFiles: Array<File> = if (reportDir == null) emptyArray() else reportDir.listFiles(d1_2(4))
                        val jsonArray = ArrayList<ErrorReportData>()

                        for (file in reportFiles) {
                            val report = ErrorReportData(file)
                            // Only reports with both a message and a timestamp are kept; a file
                            // missing either is dropped.
                            if (!(report.message == null || report.timestamp == null)) {
                                jsonArray.add(report)
                            }
                        }
                        // Sorting comes before the cap below, so this order decides which reports
                        // make it into the JSON array.
                        jsonArray.sortWith(IndexedComparator(9))
                        val jsonArray2 = JSONArray()
                        var i = 0
                        // Caps the JSON array at 1000 entries: with 1500 valid reports, indices 0
                        // to 999 are put and the rest are left out of it.
                        while (i < jsonArray.size && i < 1000) {
                            jsonArray2.put(jsonArray.get(i))
                            i++
                        }
                        ViewFinder.sendReports("error_reports", jsonArray2, com.facebook.g_2(jsonArray, 2))

                    }
                }
            }

            else -> {
                if (enabled) {
                    val started = AnrHandler.started
                    val lockClass = AnrHandler::class.java
                    // ANR detection is started only once and guarded by the crash shield
                    synchronized(lockClass) {
                        // When CrashGuard reports this class as crashing, the whole setup is
                        // skipped.
                        if (!CrashGuard.isObjectCrashing(lockClass)) {
                            try {
                                // getAndSet(true) returns the old value, so only the first call
                                // that finds it false goes on; later calls skip the setup.
                                if (!started.getAndSet(true)) {
                                    val sdk = l0_2.a
                                    if (s1_2.c()) {
                                        // Reports are sent before the detector is scheduled, and
                                        // only when s1_2.c() is true.
                                        AnrHandler.sendAnrReports()
                                    }
                                    val uid = AnrDetector.uid
                                    if (!CrashGuard.isObjectCrashing(AnrDetector::class.java)) {
                                        try {
                                            // Runs the detector at once and then 500 ms after each
                                            // run ends; with a fixed delay, a slow run pushes
                                            // later runs back rather than overlapping them.
                                            AnrDetector.scheduledExecutor.scheduleWithFixedDelay(
                                                AnrDetector.detectorRunnable,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (th: Throwable) {
                                            // A scheduling failure goes to CrashGuard instead of
                                            // reaching the caller.
                                            CrashGuard.handleThrowable(AnrDetector::class.java, th)
                                        }
                                    }
                                }
                            } catch (th: Throwable) {
                                // A failure after getAndSet leaves started true, so a later call
                                // does not retry the setup.
                                CrashGuard.handleThrowable(lockClass, th)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the request a Surface over a texture sized to the requested resolution; both are
     * released in the result callback on the CallbackExecutors executor.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        // Detaches from the GL context it was created in, so it is not tied to that context.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.provideSurface(
            surface,
            CallbackExecutors.executor()
        ) { _ ->
            run {
                // Releases the Surface first, then the texture behind it.
                surface.release()
                surfaceTexture.release()
            }
        }
    }


    /**
     * Each branch casts o and throws ClassCastException on another type; kinds 17 and 20 to 28,
     * and any unlisted kind, only perform the cast.
     */
    override fun invoke(o: Any) {
        when (kind){
            10 -> {
                val changeAppStateResult = o as AnalyticsCollector
                val multiCallback = FullScreenCallback(1)
                val playbackError = PlaybackError(2, multiCallback, 1003)
                // This cast throws for any AnalyticsCollector that is not a
                // DefaultAnalyticsCollector, and the same holds in the branches below.
                val collector = changeAppStateResult as DefaultAnalyticsCollector
                val periodId = playbackError.mediaPeriodId
                // Uses the error's media period time when it has a period id, otherwise the
                // current time.
                val eventTime: EventTime = if (periodId != null) collector.periodEventTime(periodId) else collector.currentEventTime()
                collector.sendEvent(eventTime, 10, MultiCallback(eventTime, playbackError, 3))
            }

            11 -> {
                // Kinds 11 to 18 share one pattern: build a callback, take an event time and send
                // it under a fixed event id; 12 and 18 take the playing time, the rest the current
                // time.
                val collector = o as AnalyticsCollector
                val multiCallback = AnalyticsEvent(24);
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).currentEventTime()
                collector.sendEvent(eventTime, 14, multiCallback)
            }

            12 -> {
                val collector = o as AnalyticsCollector
                val multiCallback = AnalyticsEvent(15);
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).playingEventTime()
                collector.sendEvent(eventTime, 24, multiCallback)
            }

            13-> {
                val collector = o as AnalyticsCollector
                // Kinds 13 and 15 send another TaskDispatcher as the callback, with kinds 21 and
                // 24, whose invoke branches only cast their argument to AdLoadTask.
                val multiCallback = TaskDispatcher(21)
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).currentEventTime()
                collector.sendEvent(eventTime, 1, multiCallback)
            }

            14-> {
                val collector = o as AnalyticsCollector
                val multiCallback = AnalyticsEvent(16);
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).currentEventTime()
                collector.sendEvent(eventTime, 27,multiCallback)
            }
            15-> {
                val collector = o as AnalyticsCollector
                val multiCallback = TaskDispatcher(24)
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).currentEventTime()
                collector.sendEvent(eventTime, 28, multiCallback)
            }
            16 -> {
                val collector = o as AnalyticsCollector
                val multiCallback = AnalyticsEvent(3);
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).currentEventTime()
                collector.sendEvent(eventTime, 30, multiCallback)
            }
            17 -> {
                o as AnalyticsCollector
            }
            18 -> {
                val collector = o as AnalyticsCollector
                val multiCallback = AnalyticsEvent(26);
                val eventTime: EventTime = (collector as DefaultAnalyticsCollector).playingEventTime()
                collector.sendEvent(eventTime, 23, multiCallback)
            }
            20 -> {
                o as AdLoadTask
            }
            21 -> {
                o as AdLoadTask
            }
            22 -> {
                o as AdLoadTask
            }
            23 -> {
                o as AdLoadTask
            }

            24 -> {
                o as AdLoadTask
            }

            25 -> {
                o as AdLoadTask
            }

            26 -> {
                o as AdLoadTask
            }

            27 -> {
                o as AdLoadTask
            }

            28 -> {
                o as AdLoadTask
            }

            else -> {
                o as AdLoadTask
            }
        }
    }

    override fun create(container: AdSessionStore): Any {
       // Kinds 5 to 7 cast the fetched value to ScheduledExecutorService and throw
       // ClassCastException on another type; kind 4 delegates to FirebaseInstallationsRegistrar
       // with the container; any other kind returns UiExecutor.INSTANCE.
       return when (kind){
            7 -> {
               ExecutorsRegistrar.b.get() as ScheduledExecutorService
           }
           6 -> {
               ExecutorsRegistrar.c.get() as ScheduledExecutorService
           }
           5 -> {
               ExecutorsRegistrar.a.get() as ScheduledExecutorService
           }
           4 -> {
               FirebaseInstallationsRegistrar.a(container)
           }
           else -> {
               val scheduledExecutorService = ExecutorsRegistrar.a
               UiExecutor.INSTANCE
           }

        }
    }
}
