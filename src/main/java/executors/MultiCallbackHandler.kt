/*
 * Implements many unrelated single-method callback interfaces in one class. The apply,
 * applyAnimationValue, e and describeEnvironment methods branch on kind, while the other callbacks
 * ignore it. Because kind is fixed at construction, an instance must be built with a kind matching
 * the callback it will serve. Any unmatched kind falls through to the default branch of that
 * method's when.
 */
package executors

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View

import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.applovin.impl.tr
import com.applovin.impl.vb_2
import com.facebook.appevents.t_2
import com.facebook.appevents.u_2
import com.facebook.internal.a0_2
import com.facebook.internal.i0_2
import com.facebook.internal.w_2
import com.facebook.internal.y_2
import com.facebook.l0_2
import com.facebook.s1_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.valvivia.translateapp.ui.home.HomeActivity
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity

import q.AdSessionStore

import y3.AppOpenLoadedAction
import y3.MediaExtractor

import cc.Transformer
import h.PermissionResultListener
import hd.ComponentFactory
import t.SelectionListener
import vg.ResultCallback

// `kind` selects which behaviour each shared callback performs.
class MultiCallbackHandler(val kind: Int):
    ResultCallback,
    PermissionResultListener,
    AppOpenLoadedAction,
    Transformer,
    vb_2.b_2,
    SelectionListener,
    ComponentFactory,
    w_2 {
    /**
     * Ignores kind, and an argument of any type other than the adview b_2 throws
     * ClassCastException before tr.b runs.
     */
    override fun accept(o: Any?) {
        tr.b(o as com.applovin.impl.adview.b_2)
    }

    /**
     * The tl_2 cast comes first, so a wrong type throws whatever the kind. Kinds 13 to 22 each
     * pick one b_2 function, and every other kind, 0 included, takes the AppLovinNativeAdImpl
     * default.
     */
    override fun apply(o: Any?): Any? {
        val tl = o as tl_2
        return when (kind) {
            13 -> b_2.G(tl)
            14 -> b_2.S(tl)
            15 -> b_2.C(tl)
            16 -> b_2.B(tl)
            17 -> b_2.Q(tl)
            18 -> b_2.I(tl)
            19 -> b_2.P(tl)
            20 -> b_2.y(tl)
            21 -> b_2.N(tl)
            22 -> b_2.x(tl)
            else -> AppLovinNativeAdImpl.x(tl)
        }
    }

    override fun b(o: Any?) {
        o as Boolean
        val i = HomeNewActivity.stateCode
    }

    /**
     * The animator must produce Float values or the cast throws. Kind 9 writes one value to both
     * axes so scaling stays uniform, and kinds other than 7, 8 and 9 drive alpha.
     */
    override fun applyAnimationValue(animator: ValueAnimator, view: View) {
        when (kind) {
            7 -> view.translationX = animator.animatedValue as Float
            8 -> view.translationY = animator.animatedValue as Float
            9 -> {
                val animatedValue = animator.animatedValue as Float
                view.scaleX = animatedValue
                view.scaleY = animatedValue
            }
            else -> view.alpha = animator.animatedValue as Float
        }
    }

    override fun createExtractors(): Array<MediaExtractor> = arrayOf<MediaExtractor>(c4.DefaultExtractor())

    /**
     * z works as an enable switch for kind 24, kind 25 and the default branch, and a false z makes
     * them do nothing.
     */
    override fun e(z: Boolean) {
        when (kind) {
            24 -> {
                val a: l0_2 = l0_2.a
                // Runs only when s1_2.c() is also true, then pairs a fresh object with
                // CrashReport, ErrorReport and AnrReport in turn.
                if (z && s1_2.c()) {
                    val y = y_2.CrashReport
                    a0_2.a(com.facebook.appevents.s_2(29), y)
                    val y1 = y_2.ErrorReport
                    a0_2.a(app.tasks.TaskDispatcher(0), y1)
                    val y3 = y_2.AnrReport
                    a0_2.a(app.tasks.TaskDispatcher(1), y3)
                }
            }
            25 -> {
                val a: l0_2 = l0_2.a
                // Skipped while CrashGuard reports u_2 as crashing. Otherwise t_2 joins i0_2.e
                // before i0_2.d() runs, and any throw goes to CrashGuard.
                if (z && !i9.CrashGuard.isCrashing(u_2::class.java)) {
                    try {
                        val t = t_2()
                        val a1: i0_2 = i0_2.a
                        i0_2.e.add(t)
                        i0_2.d()
                    } catch (e: Throwable) {
                        i9.CrashGuard.handleThrowable(u_2::class.java, e)
                    }
                }
            }
            // Kinds 26 to 28 only ever set m, n or o to true, so nothing here clears them.
            26 -> if (z) {
                l0_2.m = true
            } else {
                val a: l0_2 = l0_2.a
            }
            27 -> if (z) {
                l0_2.n = true
            } else {
                val a: l0_2 = l0_2.a
            }
            28 -> if (z) {
                l0_2.o = true
            } else {
                val a: l0_2 = l0_2.a
            }
            else -> {
                if (z && !i9.CrashGuard.isCrashing(o8.GuardedTask::class.java)) {
                    try {
                        // The inner catch absorbs every Exception, so only Errors and other
                        // non-Exception throwables reach CrashGuard.
                        try {
                            l0_2.c().execute(c9.TaskRunnable(13))
                        } catch (e: Exception) {
                            val a: l0_2 = l0_2.a
                        }
                    } catch (e: Throwable) {
                        i9.CrashGuard.handleThrowable(o8.GuardedTask::class.java, e)
                    }
                }
            }
        }
    }

    /**
     * Kinds 0 and 1 return the SDK level as text, for example a targetSdkVersion of 33 gives "33",
     * and they return an empty string when applicationInfo is null.
     */
    override fun describeEnvironment(context: Context): String {
        return when (kind) {
            0 -> {
                val applicationInfo = context.applicationInfo
                (if (applicationInfo != null) applicationInfo.targetSdkVersion else "").toString()
            }
            1 -> {
                val applicationInfo = context.applicationInfo
                (if (applicationInfo != null) applicationInfo.minSdkVersion else "").toString()
            }
            2 -> {
                val i = Build.VERSION.SDK_INT
                val context1 = context
                // The checks run in order, so a device reporting both television and watch is
                // labelled "tv". The embedded check runs only on API 26 and above, and no match
                // gives an empty string.
                if (context1.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context1.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context1.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else {
                    if (i >= 26) {
                        if (context1.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else ""
                    } else ""
                }
            }
            else -> {
                val packageManager = context.packageManager
                val installerPackageName = packageManager.getInstallerPackageName(context.packageName)
                // A null installer name yields an empty string, and FirebaseCommonRegistrar.a is
                // not called in that case.
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    override fun create(container: AdSessionStore): Any? {
        return AbtRegistrar.a(container)
    }

    override fun onSelected(o: Any?) {
        val b = o as Boolean
        val i = HomeActivity.stateCode
        b.javaClass
    }
}
