// The library cases of app.tasks2.TaskRunnable, moved here intact and left out of the build
// (build-excludes.txt): a closed ad SDK's full-screen callback (0) and ad request (2), CameraX's
// surface request, listener registration, zoom reset and capture-session setup (1, 6, 7, 8),
// Facebook's billing-client wrapper (3 to 5) and OkHttp/Retrofit's call delivery (9, 10); they
// name obfuscated or missing classes that no public API gives, and nothing in the tree
// constructs them.
package app.tasks2

import adload.AdLoadTask
import adrequest.AdRequestData
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.view.Surface
import api.ApiClient
import api.CallTask
import app.adimage.AppUtils
import app.adimage.BillingCallback
import app.adimage.BillingClientVersion
import app.adimage.BillingClientWrapper
import app.adimage.BillingLogger
import app.adimage.BillingProxyHandler
import app.adimage.BillingProxyHolder
import app.adimage.ProductDetailsHolder
import app.adimage.ProductListenerHandler
import app.adimage.ProductType
import app.callbacks.AdCallback
import app.callbacks.AdCallbackWrapper
import camera.CameraError
import camera.CameraResult
import camera.SurfaceRequest
import cameracontrol.CameraController
import cameracontrol.SessionController
import cameracontrol.ZoomStateHolder
import camerastate.CameraStates
import capture.CaptureSessionHelper
import capture.SessionTarget
import codes.Codes
import converter.JsonResponseConverter
import crashguard.CrashGuard
import futures.ResultCompleter
import http.Callback
import http.RealCall
import http.Response
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.HashSet
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import listeners.Listener
import logging.Logger
import preview.SurfaceViewHolder
import translate.TranslateResultCallback
import zoom.CameraStateObserver

/**
 * A Runnable carrying three untyped arguments and a mode. run casts first, second and third to the
 * types that mode expects and performs one action. The arguments are fixed at construction, so the
 * work happens later on whichever thread runs it, and a mode outside 0 to 10 does nothing.
 */
class TaskRunnableLibraryCases(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : Runnable {
    /**
     * If the argument types do not match the mode, run throws ClassCastException on the executing
     * thread.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Passes the stored code and value, together with the error detail, to the
                // full-screen callback in one call.
                val args = first as CallbackArgs
                (second as FullScreenCallback).onResult(args.code, args.value, third as ErrorDetail)
            }
            1 -> {
                val h = first as SurfaceViewHolder
                val c = h.controller
                // The controller is reset before the cancellation flag is read, so the reset
                // happens on both branches.
                c.reset()
                val d = second as SurfaceRequest
                // A cancelled controller refuses this request and clears the flag, so only one
                // request is turned away per cancellation.
                if (c.isCancelled) {
                    c.isCancelled = false
                    d.willNotProvideSurface()
                    // Completing with null lets anyone waiting on the request finish without a
                    // surface.
                    d.resultCompleter.complete(null)
                } else {
                    // The request and result callback are stored on the controller before the
                    // surface check, so they are in place whichever branch follows.
                    c.surfaceRequest = d
                    c.callback = third as TranslateResultCallback
                    val s = d.resolution
                    // The requested resolution becomes the controller's surface size and the
                    // pending flag is cleared, whether or not a surface already exists.
                    c.surfaceSize = s
                    c.isPending = false
                    // With no surface yet, fixing the holder's size to the requested resolution
                    // means the new surface is created at that size.
                    if (!c.hasSurface()) {
                        Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        c.viewHolder.surfaceView.holder.setFixedSize(s.width, s.height)
                    }
                }
            }
            2 -> {
                val t = first as AdLoadTask
                val level = Codes.level
                // The API client is reached through the task's listener, which must be an
                // AdCallbackWrapper.
                val holder = (t.listener as AdCallbackWrapper).adCallbackHolder
                val client = holder.apiClient as ApiClient
                val req = client.newRequest()
                // The same fresh request object is both dispatched and passed into the CallTask,
                // so the task sees the request the client sends.
                client.dispatch(req, 1017, CallTask(req, second as AdRequestData, third as AdCallback, 9))
            }
            3 -> {
                // The wrapper is read from the Ref only when this mode runs, so a value assigned
                // after the runnable was created is the one used.
                val h = first as Ref.ObjectRef<*>
                val version = second as BillingClientVersion
                val context = third as Context
                // If the guard has disabled BillingLogger, nothing is queried. Any throw is passed
                // to CrashGuard instead of escaping the runnable.
                if (!CrashGuard.isDisabled(BillingLogger::class.java)) {
                    try {
                        (h.element as BillingClientWrapper).queryProductDetails(ProductType.SUBS, BillingCallback(version, context, 1))
                    } catch (e: Throwable) {
                        CrashGuard.handle(BillingLogger::class.java, e)
                    }
                }
            }
            // Builds a dynamic proxy for the holder's interface, whose calls BillingProxyHandler
            // serves with the product type and runnable. It then invokes the holder's method
            // reflectively with the type's value and that proxy. A guard by class and a guard by
            // holder instance are checked separately, and any throw ends in CrashGuard.
            4 -> {
                val bh = first as BillingProxyHolder
                val pt = second as ProductType
                // The runnable is only handed to the proxy handler here and is never run directly.
                val r = third as Runnable
                if (!CrashGuard.isDisabled(BillingProxyHolder::class.java)) {
                    try {
                        // The proxy is defined in the interface's own class loader, so the
                        // interface must be visible from it.
                        val ph = Proxy.newProxyInstance(bh.interfaceClass.classLoader, arrayOf(bh.interfaceClass), BillingProxyHandler(bh, pt, r))
                        val clazz = bh.clazz
                        val method = bh.method
                        var instance: Any? = null
                        // The instance stays null when the guard is disabled for this holder or
                        // its getter throws. The method is still invoked.
                        if (!CrashGuard.isDisabled(bh)) {
                            try {
                                instance = bh.instance
                            } catch (e: Throwable) {
                                CrashGuard.handle(bh, e)
                            }
                        }
                        AppUtils.invokeMethodSafe(clazz, instance, method, pt.value, ph)
                    } catch (e: Throwable) {
                        CrashGuard.handle(BillingProxyHolder::class.java, e)
                    }
                }
            }
            // Follows the same pattern as mode 4, but for product details. The query argument is a
            // parameters object built reflectively, not the bare type value.
            5 -> {
                val ph = first as ProductDetailsHolder
                val pt = second as ProductType
                val r = third as Runnable
                if (!CrashGuard.isDisabled(ProductDetailsHolder::class.java)) {
                    try {
                        // The proxy implements the holder's listener interface, and its handler
                        // receives the product type and runnable as a two-element array.
                        val ph2 = Proxy.newProxyInstance(ph.interfaceClass.classLoader, arrayOf(ph.interfaceClass), ProductListenerHandler(ph, arrayOf<Any>(pt, r)))
                        val clazz = ph.clazz
                        val method = ph.method
                        var instance: Any? = null
                        if (!CrashGuard.isDisabled(ph)) {
                            try {
                                instance = ph.instance
                            } catch (e: Throwable) {
                                CrashGuard.handle(ph, e)
                            }
                        }
                        val productClass = ph.productClass
                        var pib: Any? = null
                        // The parameters are built in order: the builder from a static method,
                        // then the product type, then build. If any step throws, pib stays null
                        // and the query still runs with it.
                        if (!CrashGuard.isDisabled(ph)) {
                            try {
                                val builder = AppUtils.invokeMethodSafe(ph.builderClass, null, ph.builderMethod)
                                // setProductType is called on the builder, and build is called on
                                // whatever that call returned, so a builder that returns a new
                                // object works too.
                                val pb = AppUtils.invokeMethodSafe(productClass, builder, ph.setProductTypeMethod, pt.value)
                                pib = AppUtils.invokeMethodSafe(productClass, pb, ph.buildMethod)
                            } catch (e: Throwable) {
                                CrashGuard.handle(ph, e)
                            }
                        }
                        AppUtils.invokeMethodSafe(clazz, instance, method, pib, ph2)
                    } catch (e: Throwable) {
                        CrashGuard.handle(ProductDetailsHolder::class.java, e)
                    }
                }
            }
            // Adds the listener to the controller's set and records the executor it should be
            // called on. A listener already present keeps its single set entry and gets its
            // executor replaced.
            6 -> {
                val listeners = (first as CameraController).listeners
                val listener = third as Listener
                (listeners.listenerSet as HashSet<Listener>).add(listener)
                (listeners.executors as ArrayMap<Listener, Executor>).put(listener, second as Executor)
            }
            7 -> {
                val camera = first as CameraStateObserver
                val completer = second as ResultCompleter
                val request = third as CameraResult
                // An inactive camera resets zoom to 1.0 and snapshots the state under the holder's
                // lock, then publishes it before failing the completer.
                if (!camera.isActive) {
                    val zoomState = camera.stateLock as ZoomStateHolder
                    // Resetting the zoom and taking the snapshot inside one synchronized block
                    // means no other code holding the same lock can change the zoom between the
                    // two steps.
                    val state = synchronized(zoomState) {
                        zoomState.setLinearZoom(1.0f)
                        CameraStates.fromState(zoomState)
                    }
                    camera.publish(state)
                    // The failure comes after the publish, so observers see the reset state even
                    // though the request fails.
                    completer.fail(CameraError("Camera is not active."))
                } else {
                    // The request is published before it is submitted and the controller is
                    // refreshed.
                    camera.publish(request)
                    (camera.sessionController as SessionController).submit(request.request(), completer)
                    (camera.cameraController as CameraController).refresh()
                }
            }
            8 -> {
                // Passes the session target, the configured session and the surface to
                // CaptureSessionHelper in that order; nothing is checked here.
                CaptureSessionHelper.configure((first as SessionTarget).target, second as CameraCaptureSession, third as Surface)
            }
            9 -> {
                val call = (first as JsonResponseConverter).delegate as RealCall
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived reports an IOException("Canceled") instead.
                val canceled = call.canceler.isCanceled()
                val bc = second as Callback
                // Each run calls exactly one of onFailure or onResponse.
                if (canceled) bc.onFailure(call, IOException("Canceled"))
                else bc.onResponse(call, third as Response)
            }
            // Reports the failure with the original throwable, without the cancellation check that
            // mode 9 makes.
            10 -> {
                val call = (first as JsonResponseConverter).delegate as RealCall
                (second as Callback).onFailure(call, third as Throwable)
            }
        }
    }
}
