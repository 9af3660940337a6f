/*
 * Adapts one object to many callback interfaces, using `target` as the object each callback acts
 * on and `kind` to choose the behaviour where one interface method serves several cases. Each
 * override casts `target` to the type that case needs, so a wrong pairing of target and kind fails
 * with a ClassCastException at call time. The secondary constructors fix the kind from which
 * arguments are given and discard the rest. Callbacks cover camera rotation, subtitle cues,
 * session event encoding, permission results, component registration, track and codec selection,
 * future completers, playback metrics, ads, accessibility and task continuations.
 */
package app.callbacks

import accessibility.TouchExplorationListener
import activityresult.PermissionResultCallback
import analytics.AnalyticsEventTime
import analytics.PlaybackMetricsListener
import android.util.Log
import android.widget.ProgressBar
import asyncfutures.AsyncValueFunction
import camera.CameraSession
import camera.TransformationInfo
import camera.TransformationListener
import codec.CodecInfo
import codec.CodecScoreProvider
import codec.CodecUtil
import collect.FixedList
import collect.ListBuilder
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.valvivia.translateapp.ui.dictionary.DictionaryActivity
import com.valvivia.translateapp.ui.select_file.result_file.ResultFileActivity
import components.ComponentFactory
import components.ComponentReadyListener
import concurrent.PendingFuture
import crashlytics.CrashLogger
import crashlytics.NativeComponent
import crashlytics.NativeComponentHolder
import crashlytics.RolloutsSubscriber
import databinding.ResultFileBinding
import dialogs.PermissionDialogs
import dictionary.DictionaryAdapter
import filecallbacks.ResultCallback
import files.FileExporter
import functions.ValueFunction
import futures.FutureCompleter
import futures.FutureResolver
import installations.ConfigUpdate
import listeners.ResultListener
import mediacommon.MediaFormat
import mediacommon.PlaybackError
import mediacommon.TrackGroupInfo
import mediaplayer.MediaCallback
import mediasource.LoadData
import mediasource.LoadInfo
import mediasource.SourceCallback
import mediautil.ListenerEvent
import mediautil.ValueConsumer
import net.premiumads.sdk.admob.PremiumNativeAd
import net.premiumads.sdk.admob.PremiumRewardedAd
import preview.TextureViewSurface
import remoteconfig.RemoteConfigHolder
import reports.ReportResult
import sessions.SessionEvent
import sessions.SessionEvents
import state.ViewStates
import subtitles.CueSerializer
import subtitles.SubtitleSample
import subtitles.SubtitleSampleQueue
import subtitles.TimedCues
import surface.CallbackKey
import surface.CallbackValue
import surface.SettableSurface
import surface.SurfaceOutputConfig
import surface.SurfaceOutputHandle
import surface.SurfaceProcessor
import tasks.TaskSuccessListener
import textfield.EndIconDelegate
import trackselection.AudioTrackInfo
import trackselection.TrackInfoFactory
import trackselection.TrackParameters
import transport.EventTransformer
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class MultiCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : PlaybackCallback, ComponentReadyListener, ListenerEvent, MediaCallback, Continuation<Any?, Any?>,
    NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener, TouchExplorationListener, FutureResolver,
    TransformationListener, CodecScoreProvider, PermissionResultCallback, SuccessContinuation<Any?, Any?>,
    SourceCallback, ValueFunction, AsyncValueFunction, ResultListener, TrackInfoFactory, ValueConsumer,
    EventTransformer {

    /**
     * The event time is dropped, so this behaves exactly like the primary constructor.
     */
    constructor(eventTime: AnalyticsEventTime, target: Any?, kind: Int) : this(target, kind)

    /**
     * Only the load data is kept, with kind 5, which makes `invoke` copy its data type into the
     * listener's I/O error type.
     */
    constructor(
        eventTime: AnalyticsEventTime,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadData, 5)

    /**
     * The config is dropped and the processor becomes the target with kind 12.
     */
    constructor(processor: SurfaceProcessor, config: SurfaceOutputConfig) : this(processor, 12)

    /**
     * Treats `target` as a map from callback keys to callback values and pushes a new rotation to
     * every value, with -1 as the second argument.
     */
    override fun updateRotations(info: TransformationInfo) {
        for ((key, value) in target as Map<*, *>) {
            // The key's own rotation is subtracted from the camera's, so each output gets its
            // rotation relative to its key.
            var rotation = info.rotationDegrees - (key as CallbackKey).rotationDegrees()
            if (key.isMirroring()) {
                // Mirrored outputs turn the other way, so the sign flips; for example info 90 with
                // key 0 gives -90, which is then normalized to 270.
                rotation = -rotation
            }
            // Normalizes the rotation into the range [0, 360).
            val normalized = (rotation % 360 + 360) % 360
            (value as CallbackValue).updateTransformation(normalized, -1)
        }
    }

    /**
     * Kind 26 encodes cues into a sample for a subtitle queue; any other kind just appends the raw
     * cues to a list builder.
     */
    override fun accept(obj: Any?) {
        val cues = obj as TimedCues
        when (kind) {
            26 -> {
                val queue = target as SubtitleSampleQueue
                val startTimeUs = cues.startTimeUs
                val data = CueSerializer.encode(cues.cues, cues.durationUs)
                val sample = SubtitleSample(startTimeUs, data)
                // Every sample is kept in the queue's list, even ones that are not written now.
                queue.samples.add(sample)
                val seekTimeUs = queue.seekTimeUs
                // The sample is written at once only when the seek time holds this exact value or
                // the cue starts at or after the seek time; earlier cues are only stored.
                if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
                    queue.writeSample(sample)
                }
            }
            else -> (target as ListBuilder).add(cues)
        }
    }

    /**
     * Kind 21 passes the object through unchanged; other kinds encode a session event to a string,
     * log it and return its UTF-8 bytes.
     */
    override fun transform(obj: Any?): Any? {
        when (kind) {
            21 -> return obj
            else -> {
                val event = obj as SessionEvent
                val encoded = SessionEvents.ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * When every permission is granted, or the map is empty, the file named by the intent's path
     * extra is exported under the name typed in the binding's text field.
     */
    override fun onPermissionsResult(obj: Any?) {
        val permissions = obj as Map<*, *>
        val activity = target as ResultFileActivity
        if (!permissions.isEmpty()) {
            val allGranted = permissions.entries.all { it.value as Boolean }
            // One denied permission is enough to stop the export; the method returns even if the
            // denied key is null and no dialog is shown.
            if (!allGranted) {
                // Asks again for the first permission that was denied.
                val denied = permissions.entries.firstOrNull { !(it.value as Boolean) }
                val permission = denied?.key as String?
                if (permission != null) {
                    // The rationale flag lets the dialog tell a first denial from a permanent one.
                    val showRationale = activity.shouldShowRequestPermissionRationale(permission)
                    activity.skipAdOnStop = false
                    PermissionDialogs.showDeniedDialog(activity, showRationale)
                }
                return
            }
        }
        FileExporter.export(
            activity.intent.getStringExtra("KEY_PATH_FILE"),
            (activity.requireBinding() as ResultFileBinding).fileNameText.text.toString(),
            ResultCallback(activity, 0)
        )
    }

    /**
     * Kind 1 stores the native component in the holder; any other kind registers `target` as a
     * rollouts subscriber on the remote config subscription.
     */
    override fun onComponentReady(provider: ComponentFactory) {
        when (kind) {
            1 -> {
                val holder = target as NativeComponentHolder
                CrashLogger.DEFAULT.debug("Crashlytics native component now available.", null)
                val component = provider.get() as NativeComponent
                holder.component.set(component)
            }
            else -> {
                val subscription = (provider.get() as RemoteConfigHolder).instance().rolloutsSubscription
                val subscribers = subscription.subscribers
                val subscriber = target as RolloutsSubscriber
                subscribers.add(subscriber)
                // The subscriber is added before the config load starts, and the success listener
                // runs on the subscription's executor.
                val task = subscription.configSource.load()
                val listener = TaskSuccessListener(subscription, task, subscriber, 8)
                task.addOnSuccessListener(subscription.executor, listener)
                CrashLogger.DEFAULT.debug("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * Hides the progress bar (8 is View.GONE), shows content for a non-empty list or the empty
     * state otherwise, then hands the list to the adapter even when it is null.
     */
    fun showResults(results: ArrayList<*>?) {
        val activity = target as DictionaryActivity
        (activity.binding.progressBar as ProgressBar).visibility = 8
        if (results != null && results.size > 0) {
            activity.resultState.setState(ViewStates.CONTENT)
        } else {
            activity.resultState.showEmpty()
        }
        val adapter: DictionaryAdapter = activity.adapter
        adapter.items = results
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds one audio track info per track in the group; `support` must have at least
     * `group.length` entries, indexed by track.
     */
    override fun createTrackInfos(group: TrackGroupInfo, support: IntArray, rendererIndex: Int): FixedList {
        val builder = ListBuilder()
        for (index in 0 until group.length) {
            val formatSupport = support[index]
            val parameters = target as TrackParameters
            builder.add(AudioTrackInfo(rendererIndex, group, index, parameters, formatSupport))
        }
        return builder.build()
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
     * alternative, and the codec supports the format; otherwise 0.
     */
    override fun matchScore(obj: Any?): Int {
        val codecInfo = obj as CodecInfo
        val format = target as MediaFormat
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        val matches = mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)
        return if (matches && codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    /**
     * Stores the completer on the target chosen by kind and returns a label describing the future.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        when (kind) {
            12 -> throw NullPointerException()
            13 -> {
                val surface = target as SettableSurface
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            14 -> {
                (target as SurfaceOutputHandle).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as TextureViewSurface).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 3 records a pending error, kind 4 adds decoder counts to the frame totals, and any
     * other kind copies the load data's type.
     */
    override fun invoke(obj: Any?) {
        val listener = obj as PlaybackMetricsListener
        when (kind) {
            3 -> listener.pendingError = target as PlaybackError
            4 -> {
                // Both counters accumulate, so repeated calls add up rather than replace.
                val droppedFrames = listener.droppedFrames
                val counters = target as DecoderStats
                listener.droppedFrames = droppedFrames + counters.droppedBuffers
                listener.playedFrames += counters.renderedBuffers
            }
            else -> listener.ioErrorType = (target as LoadData).dataType
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        PremiumNativeAd.a(target as PremiumNativeAd, ad)
    }

    /**
     * Only when an edit text is present and its input type is 0 does the end icon's accessibility
     * importance change: 2 (no) while touch exploration is on and 1 (yes) while it is off.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as EndIconDelegate
        val editText = delegate.editText
        if (editText != null && editText.inputType == 0) {
            val importance = if (enabled) 2 else 1
            delegate.endIconView.setImportantForAccessibility(importance)
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        PremiumRewardedAd.a(target as PremiumRewardedAd, item)
    }

    /**
     * Kind 7 reports whether a crash report was enqueued and returns that as a Boolean; any other
     * kind only counts down a latch and returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            7 -> {
                val sent: Boolean
                if (task.isSuccessful) {
                    val result = task.result as ReportResult
                    val logger = CrashLogger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId(), null)
                    val file = result.reportFile()
                    // A report file that fails to delete is only logged, and the result is still
                    // true.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path, null)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.path, null)
                    }
                    sent = true
                } else {
                    CrashLogger.DEFAULT.warn("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    sent = false
                }
                return sent
            }
            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }

    /**
     * Ignores its input and returns the camera session's release future.
     */
    override fun apply(obj: Any?): PendingFuture {
        return (target as CameraSession).releaseFuture
    }

    /**
     * Ignores the result and returns an already completed task holding `target` as the config
     * update.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(target as ConfigUpdate)
    }
}
