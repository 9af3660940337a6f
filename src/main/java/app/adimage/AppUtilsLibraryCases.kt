/*
 * Gathers stand-alone helpers: flow collectors that take the first element or hand back an
 * upstream failure, coroutine-context merging and dispatcher defaulting, reflection lookups that
 * turn every failure into null, a feature-name check, a tooltip setter split by API level, and a
 * frame walk for undispatched resumption. Apart from newCoroutineContext calling mergeContexts,
 * the helpers share no state and need no call order. The reflection helpers share one guard: they
 * return null whenever i9.a_2.b reports true for AppUtils, and they pass other throwables to
 * i9.a_2.a.
 */
package app.adimage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.eztg.all.translator.R
import coroutines.AdEntry
import coroutines.AdKey
import coroutines.AdManager
import coroutines.SourceFlow
import app.nativead.NativeAdRequest
import app.nativead.NativeAdLoader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import q.o3_2
import q.q3_2

object AppUtilsLibraryCases {

    @JvmStatic
    public fun jl.j0_2.wrapFlow(): jl.e0_2 {
        return jl.e0_2(this, null)
    }

    /**
     * Collects [flow] into [collector] and returns the exception thrown upstream, or null.
     * Exceptions coming from the collector itself or from cancellation are rethrown.
     */
    @JvmStatic
    suspend fun runBlockingSafe(
        flow: jl.c_2,
        collector: jl.d_2
    ): Throwable? {
        // Receives the exception thrown by the downstream collector, if any.
        val fromDownstream = Ref.ObjectRef<Throwable?>()
        try {
            flow.a(jl.s_2(collector, fromDownstream))
        } catch (e: Throwable) {
            val downstream = fromDownstream.element
            // A failure thrown by the collector itself is never returned as an upstream error.
            if (downstream != null && downstream == e) {
                throw e
            }
            // When the context holds a job, the exception is also rethrown if the job's state J()
            // is a gl.s_2, or a gl.c2_2 whose d() is true, and the job's D() is this same
            // exception, so it is never returned. With no job in the context this check is
            // skipped.
            val job = coroutineContext[gl.d0_2.c] as gl.v1_2?
            if (job != null) {
                val jobSupport = job as gl.e2_2
                val state = jobSupport.J()
                if ((state is gl.s_2 || state is gl.c2_2 && state.d()) && jobSupport.D() == e) {
                    throw e
                }
            }
            // Only upstream failed, so the exception is handed back to the caller instead of
            // thrown.
            if (downstream == null) {
                return e
            }
            // Both sides failed. A cancellation yields to the downstream exception, and any other
            // upstream exception wins.
            if (e is CancellationException) {
                // Both sides failed, so lk.e_2.a gets the exception about to be thrown first and
                // the other one second. For example, an upstream CancellationException with a
                // downstream IOException throws the IOException, while an upstream
                // IllegalStateException with the same downstream throws the IllegalStateException.
                lk.e_2.a(downstream, e)
                throw downstream
            }
            lk.e_2.a(e, downstream)
            throw e
        }
        // Reached only when collection finished without throwing, so null means neither side
        // failed.
        return null
    }

    @JvmStatic
    public fun jl.j0_2.buildChannelFlow(
    ): jl.c_2 {
        // Each call builds a new jl.g_2, so flows from separate calls never share it.
        val state = jl.g_2()
        val block = jl.l(state, this, null)
        return kl.n_2(block)
    }

    @JvmStatic
    public fun enumEntries(entries: Array<Enum<*>>): sk.b_2 {
        return sk.b_2(entries)
    }

    /**
     * Returns the first element, which may be null. An empty flow throws NoSuchElementException
     * instead, and a kl.a_2 tied to any other collector is rethrown.
     */
    @JvmStatic
    public suspend fun jl.c_2.first(): Any? {
        val result = Ref.ObjectRef<Any?>()
        // The sentinel tells "no element" apart from a first element that is null.
        result.element = kl.s_2.a
        val collector = jl.w_2(result)
        try {
            this.a(collector)
        } catch (e: kl.a_2) {
            // Only the abort raised by our own collector ends collection quietly.
            if (e.b !== collector) {
                throw e
            }
        }
        if (result.element === kl.s_2.a) {
            throw NoSuchElementException("Expected at least one element")
        }
        return result.element
    }

    @JvmStatic
    public suspend fun SourceFlow.firstOrNull(): Any? {
        // There is no sentinel here, so null means either an empty flow or a null first element.
        val result = Ref.ObjectRef<Any?>()
        val collector = jl.y_2(result)
        try {
            this.a(collector)
        } catch (e: kl.a_2) {
            // An abort tied to a different collector belongs to another collection and keeps
            // propagating.
            if (e.b !== collector) {
                throw e
            }
        }
        return result.element
    }

    /**
     * Both contexts are first checked by folding with gl.z_2.b, starting from false. When neither
     * fold yields true, a plain plus is enough.
     */
    @JvmStatic
    public fun mergeContexts(coroutineScope: CoroutineContext, context: CoroutineContext, inner: Boolean): CoroutineContext {
        val leftNeedsFold = coroutineScope.fold(false, gl.z_2.b)
        val rightNeedsFold = context.fold(false, gl.z_2.b)
        if (!leftNeedsFold && !rightNeedsFold) {
            // With plus, elements of context replace elements of coroutineScope that share a key.
            return coroutineScope + context
        }
        var leftoverContext = context
        // Otherwise the left context is rebuilt element by element with gl.y_2(2), and the right
        // one is rebuilt with gl.x_2.b only when its own check was true. The two are then joined
        // with plus, so same-key elements of the right side still win.
        val folded = coroutineScope.fold<CoroutineContext>(EmptyCoroutineContext, gl.y_2(2))
        if (rightNeedsFold) {
            leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext, gl.x_2.b)
        }
        return folded + leftoverContext
    }

    @JvmStatic
    fun loadClassSafe(className: String): Class<*>? {
        if (i9.a_2.b(AppUtils::class.java)) {
            return null
        }
        try {
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (th: Throwable) {
            // Any other throwable, not just a lookup failure, is passed to i9.a_2.a and ends in
            // null, so a null result never says which case happened.
            i9.a_2.a(AppUtils::class.java, th)
            return null
        }
    }

    /**
     * getDeclaredMethod finds methods of any visibility declared on clazz itself but not inherited
     * ones. findPublicMethod below uses getMethod, which finds public methods, inherited ones
     * included.
     */
    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        if (i9.a_2.b(AppUtils::class.java)) {
            return null
        }
        try {
            return try {
                clazz.getDeclaredMethod(methodName, *params)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            i9.a_2.a(AppUtils::class.java, th)
            return null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        if (i9.a_2.b(AppUtils::class.java)) {
            return null
        }
        try {
            return try {
                clazz.getMethod(methodName, *params)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            i9.a_2.a(AppUtils::class.java, th)
            return null
        }
    }

    /**
     * Returns null for a void or null-returning method, for every failure, and when the guard is
     * on, so null alone never signals an error. Exceptions thrown inside the invoked method arrive
     * as InvocationTargetException and are dropped by the inner catch, so they never reach
     * i9.a_2.a.
     */
    @JvmStatic
    fun invokeMethodSafe(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
        if (i9.a_2.b(AppUtils::class.java)) {
            return null
        }
        try {
            // An obj of the wrong type throws ClassCastException, which the outer catch turns into
            // null.
            val obj2 = if (obj != null) clazz.cast(obj) else obj
            return try {
                method.invoke(obj2, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (th: Throwable) {
            i9.a_2.a(AppUtils::class.java, th)
            return null
        }
    }

    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean {
        // Touches the feature holder before the feature set is read.
        val initialFeature = f6.q_2.a
        val unmodifiableCollection = Collections.unmodifiableSet(f6.c_2.c)
        // Several entries may carry the same name, so all matches are kept rather than only the
        // first.
        val hashSet = HashSet<f6.h_2>()
        for (h in unmodifiableCollection) {
            val candidate = h as f6.c_2
            if (candidate.a == feature) {
                hashSet.add(candidate)
            }
        }
        // An unknown name throws rather than returning false, so false always means a known but
        // unavailable feature.
        if (hashSet.isEmpty()) {
            throw RuntimeException("Unknown feature $feature")
        }
        // For example, with two entries of the same name, one failing both checks and one whose
        // b() is true, the result is true.
        for (h in hashSet) {
            val match = h as f6.c_2
            // One matching entry that passes either check is enough.
            if (match.a() || match.b()) {
                return true
            }
        }
        // Reached when every matching entry failed both a() and b().
        return false
    }

    @JvmStatic
    fun launchWithLifecycle(scopeProvider: jl.c0_2, lifecycleOwner: androidx.lifecycle.u_2) {
        l9.a_2.q(lifecycleOwner, null, jl.f_2(scopeProvider, null), 3)
    }

    /**
     * Merges this scope's o() context with context through mergeContexts, then adds gl.x0_2.a as
     * the interceptor when none is present. A context that brings its own interceptor keeps it.
     */
    @JvmStatic
    public fun gl.j0_2.newCoroutineContext(context: CoroutineContext): CoroutineContext {
        val mergedContext = mergeContexts(this.o(), context, true)
        val defaultDispatcher = gl.x0_2.a
        // A dispatcher is added only when nothing in the merged context already intercepts, and
        // never to itself.
        if (mergedContext !== defaultDispatcher && mergedContext[ContinuationInterceptor] == null) {
            return mergedContext + defaultDispatcher
        }
        return mergedContext
    }

    @JvmStatic
    fun setTooltipText(view: View, text: CharSequence?) {
        // From API 26, o3_2.a takes the text and none of the handling below runs.
        if (Build.VERSION.SDK_INT >= 26) {
            o3_2.a(view, text)
            return
        }
        // Below API 26, a helper still attached to this view is detached before the view is
        // rebound.
        val oldHelper = q3_2.m
        if (oldHelper != null && oldHelper.b == view) {
            q3_2.b(null)
        }
        // Empty or null text removes the long-click and hover handlers, which leaves the view
        // without a tooltip.
        if (TextUtils.isEmpty(text)) {
            val newHelper = q3_2.n
            if (newHelper != null && newHelper.b == view) {
                newHelper.a()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
        } else {
            // The new q3_2 is created for its effect on the view, and the object itself is not
            // kept here.
            q3_2(view, text)
        }
    }

    @JvmStatic
    fun tryResumeUndispatched(
        continuation: Continuation<*>,
        coroutineContext: CoroutineContext,
        value: Any?
    ): gl.t2_2? {
        // The walk needs c() from rk.d_2 to step between frames, so any other continuation gives
        // null.
        if (continuation !is rk.d_2) {
            return null
        }
        var undispatched: gl.t2_2? = null
        // Frames are searched only when the context has this key. Otherwise the result is null.
        if (coroutineContext[gl.u2_2.b] != null) {
            // Walk up the caller frames until a dispatched boundary or the end of the chain.
            var frame: rk.d_2 = continuation
            // The loop tests for gl.t0_2 before each step, stops when c() returns null, and stops
            // at the first gl.t2_2 reached through c(). The starting continuation is never
            // returned even if it is a gl.t2_2, and a start that is a gl.t0_2 gives null.
            while (frame !is gl.t0_2) {
                frame = frame.c() ?: break
                if (frame is gl.t2_2) {
                    undispatched = frame
                    break
                }
            }
            // The matching frame receives the context and value before it is returned.
            undispatched?.e0(coroutineContext, value)
        }
        return undispatched
    }

}
