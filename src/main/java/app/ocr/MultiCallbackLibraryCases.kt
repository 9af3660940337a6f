// The library cases of app.ocr.MultiCallback, moved here intact and left out of the build
// (build-excludes.txt): CameraX's camera characteristics lookup, ProcessingCaptureSession's
// session-started callback, ZslControlImpl's image listener, the capture pipeline's completers
// (updateSessionConfigAsync, AePreCapture, waitFor3AResult) and its 3A-wait transform, and
// Media3's VideoFrameReleaseHelper display listener; nothing in the tree constructs these.
package app.ocr

import activityresult.PermissionResultListener
import ads.callbacks.NativeAdWrapper
import adformat.AdFormat
import shake.capture.AdValueTracker
import ads.interstitial.AppDatabaseHolder
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.view.Display
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arch.ListenerBase
import app.ui3.BaseActivity
import callbacks.BillingSetupListener
import callbacks.CallbackDispatcher
import camera2.AeController
import camera2.CapturePipeline
import camera2.CompleterCallback
import camera2.ConfigHolder
import camera2.CountingHolder
import camera2.ProcessingCaptureSession
import camera2.ProcessorSession
import camera2.ProcessorStates
import camera2.ResultWaiter
import camera2.ZslControl
import camera2config.OptionsBuilder
import cameracore.InactiveCameraException
import cameraimpl.CaptureRequestBuilder
import cameraimpl.ImageListener
import cameraimpl.ImageSource
import cameraimpl.SessionSurface
import capture.CaptureCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.eztg.all.translator.R
import com.facebook.appevents.m_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.Dictionary
import com.valvivia.translateapp.domain.models.DictionaryList
import com.valvivia.translateapp.ui.dictionary.result.DictionaryResultActivity
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import compat.CameraProperties
import concurrent.ListenableResult
import dictionary.DictionaryResultAdapter
import futures.FutureCompleter
import futures.ProcessorListener
import futureutils.AsyncListener
import futureutils.CompletedFutures
import logging.CameraLog
import media.MediaLog
import app.nativead.NativeAdCallback
import app.nativead.UiState
import permissions.CameraPermissionChecker
import tasks.ConfigUpdate
import video.VideoFrameHelper
import java.util.Collections

/**
 * One object that implements many listener interfaces. Each callback casts outer to the type it
 * needs, and onCommand also branches on kind. A callback whose cast does not match outer throws
 * ClassCastException, so an instance serves only the callbacks that fit the outer it was built
 * with.
 */
class MultiCallbackLibraryCases(
    val outer: Any,
    val kind: Int,
) : PermissionResultListener,
    NativeAd.OnNativeAdLoadedListener,
    OnPaidEventListener,
    CaptureCallback,
    PurchasesResponseListener,
    ProcessorListener,
    AsyncListener,
    ListenerBase,
    ImageListener {

    /**
     * Passes the key to outer as CameraProperties and returns whatever that returns, which may be
     * null.
     */
    fun getCharacteristic(prop: CameraCharacteristics.Key<*>): Any? {
        return (outer as CameraProperties).getCharacteristic(prop)
    }

    override fun onCaptureSessionStarted(input: Any?): Any? {
        // The session's processorSession is built before onSessionStarted is called, so the
        // callback receives the new session.
        val session = outer as ProcessingCaptureSession
        val captureSession = session.sessionCallbacks
        // The state is read before this callback changes it to 3 below, so the check sees the
        // value from before the session started.
        val state = session.state
        m_2.a("Invalid state state:" + ProcessorStates.describe(state), state == 2)
        // Only the processor's output surfaces are collected, and their order is kept in the list
        // handed to ProcessorSession.
        val outputSurfaces = session.processor.outputSurfaces()
        val surfaces = ArrayList<SessionSurface>()
        for (surface in outputSurfaces) {
            // Each output surface is cast to SessionSurface. A surface of another type throws
            // ClassCastException at the cast.
            m_2.a("Surface must be SessionProcessorSurface", surface is SessionSurface)
            surfaces.add(surface as SessionSurface)
        }

        session.processorSession = ProcessorSession(captureSession, surfaces)
        CameraLog.debug(
            "ProcessingCaptureSession",
            "== onCaptureSessinStarted (id = " + session.instanceId + ")"
        )
        // The listener is told before the state becomes 3, so during this call the state field
        // still holds the value read above.
        session.sessionStateCallback.onSessionStarted(session.processorSession)

        // State 3 is set before the pending request and capture are replayed, so they are applied
        // in the started state.
        session.state = 3

        // The pending values are replayed in a fixed order: the stored request first, then the
        // single pending capture.
        val captureRequests = session.pendingRequest
        if (captureRequests != null) {
            // The pending request stays stored after it is applied. The pending capture is cleared
            // so it runs only once.
            session.applyRequest(captureRequests)
        }

        if (session.pendingCapture != null) {
            session.applyCapture(session.pendingCapture)
            // The capture is cleared only after applyCapture returns, so if applying throws, it
            // stays pending.
            session.pendingCapture = null
        }

        // Always returns null; the result carries nothing.
        return null
    }

    /**
     * Recomputes the helper's frame interval and release threshold on every display change. A null
     * display sets both to the same fixed negative value instead of keeping the old ones.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = outer as VideoFrameHelper
        if (display != null) {
            // At 60 Hz this gives 16,666,666. The threshold is 80% of that, 13,333,333.
            helper.frameIntervalUs = (1.0E9 / display.refreshRate).toLong()
            // Integer arithmetic: 16,666,666 × 80 is 1,333,333,280, and dividing by 100 truncates
            // it to 13,333,332.
            helper.releaseThresholdUs = (helper.frameIntervalUs * 80L) / 100L
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // This value is one above Long.MIN_VALUE. Both fields get it instead of a computed
            // interval.
            helper.frameIntervalUs = -9223372036854775807L
            helper.releaseThresholdUs = -9223372036854775807L
        }
    }

    /**
     * Forwards the newest image from source to the ZslControl's image writer. The try covers both
     * acquiring and forwarding, so an IllegalStateException from either one is logged rather than
     * thrown.
     */
    override fun onImage(source: ImageSource) {
        val impl = outer as ZslControl
        // If acquire throws IllegalStateException, the frame is dropped with a warning. A null
        // image is skipped.
        try {
            val acquired = source.acquire()
            if (acquired != null) {
                impl.imageWriter.onImage(acquired)
            }
        } catch (e: IllegalStateException) {
            CameraLog.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Starts the work behind a completer, chosen by kind. Kinds 9 and 11 start work that finishes
     * the completer later, and any other kind only stores it on the ResultWaiter.
     */
    override fun onCommand(completer: FutureCompleter): Any? {
        when (kind) {
            9 -> {
                val holder = outer as ConfigHolder
                // The completer is handed to ConfigUpdate kind 6 and finishes on the holder's
                // executor. The returned string is only a tag.
                val task = ConfigUpdate(6, holder, completer)
                // The update is only queued here, and the method returns before it runs.
                holder.executor.execute(task)
                return "updateSessionConfigAsync"
            }
            11 -> {
                val p = outer as AeController
                val device = p.cameraControl.requestControl
                // On an inactive camera the completer fails with InactiveCameraException and no
                // request is submitted.
                if (!device.isActive) {
                    // The failure goes through the completer rather than being thrown, so the
                    // caller's future fails and this method still returns normally.
                    completer.fail(InactiveCameraException("Camera is not active."))
                } else {
                    // The request copies the device's template, is marked repeating, and carries a
                    // single option: the AE precapture trigger set to START.
                    val builder = CaptureRequestBuilder()
                    builder.templateType = device.template
                    builder.useRepeating = true
                    val configBuilder = OptionsBuilder()
                    configBuilder.setOption(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    builder.addOptions(configBuilder.build())
                    // CompleterCallback kind 2 finishes the completer from the capture callback of
                    // this single repeating precapture request.
                    val callback = CompleterCallback(completer, 2)
                    builder.addCallback(callback)
                    // A one-element list is submitted, so exactly one request reaches the
                    // submitter.
                    device.submitter.submitRequests(Collections.singletonList(builder.build()))
                }
                // This flag is set on both branches, including when the camera was inactive and
                // nothing was submitted.
                p.pipelineState.isAePrecaptureTriggered = true
                return "AePreCapture"
            }
            else -> {
                val p = outer as ResultWaiter
                // Nothing completes here; the stored completer is finished by whatever later reads
                // p.completer.
                p.completer = completer
                return "waitFor3AResult"
            }
        }
    }

    /**
     * Maps the input to a future and registers one new waiter for each true input, so two calls
     * with true add two listeners.
     */
    override fun apply(input: Any?): ListenableResult {
        // The cast accepts only a Boolean or null; any other input type throws ClassCastException.
        val requestTemplate = input as Boolean?
        val zslControl = outer as CountingHolder

        // A null or false input returns the already-completed null future without adding a
        // listener.
        if (requestTemplate == true) {
            val streamOptionId = zslControl.timeoutNs
            val mapper = CallbackDispatcher(16)
            val bufferQueue = CapturePipeline.stateSet

            // The waiter uses the holder's timeoutNs. It is registered on resultCallback and its
            // future is returned to the caller.
            val task = ResultWaiter(streamOptionId, mapper)
            // The waiter is added before its future is returned, so a result that arrives at once
            // can already complete it.
            zslControl.resultCallback.addListener(task)
            return task.future
        }

        // Every false or null call returns this same shared future.
        return CompletedFutures.nullFuture
    }
}
