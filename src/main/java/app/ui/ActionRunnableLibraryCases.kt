// The library cases of app.ui.ActionRunnable, moved here intact and left out of the build
// (build-excludes.txt): fragment transitions, ProcessLifecycleOwner, Facebook's codeless indexer
// and app events, Adjust, AppLovin, Material's time picker, AdColony's log store, Firebase
// Messaging, IronSource, Vungle, CameraX's image analysis and preview, appcompat, and an
// unidentified app.events.r_2 task, under their obfuscated names; nothing in the tree constructs
// ActionRunnable.
package app.ui

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.r1_2
import androidx.lifecycle.p_2
import androidx.lifecycle.u0_2
import app.home.ActionTask
import app.events.r_2
import com.adcolony.sdk.c4_2
import com.adjust.sdk.ActivityHandler
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.appevents.v_2
import com.facebook.internal.a0_2
import com.facebook.internal.z_2
import com.facebook.login.o_2
import com.facebook.n_2
import com.google.firebase.messaging.n0_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.vungle.ads.b1_2
import com.vungle.ads.internal.executor.l
import com.vungle.ads.internal.y0_2
import com.vungle.ads.o0_2
import com.vungle.ads.s_2
import e0.m1_2
import e0.t0_2
import f.k_2
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch

/**
 * Runs one call chosen by the receiver's action, with target cast to the type that case expects; a
 * target of any other type throws ClassCastException at the cast. The cases share no state with
 * one another: each reads only target and the fields of the object it is cast to. Most cases just
 * forward target to a single call, while a few do their work inline.
 */
internal fun ActionRunnable.runLibraryCase() {
    // Action 6 has no case, so it and any value outside 1 to 28 fall to the else branch, which
    // needs target to be an f.o_2.
    when (action) {
            // The cast checks only that target is an ArrayList; element types are erased, so a
            // non-View element is not caught here.
            1 -> r1_2.c(4, target as ArrayList<View>)
            2 -> Fragment.a(target as Fragment)
            3 -> {
                val owner = target as u0_2
                // ON_PAUSE is dispatched only when c is 0. ON_STOP also needs d, which this block
                // sets when it pauses, and then marks f.
                if (owner.c == 0) {
                    owner.d = true
                    owner.h.f(p_2.ON_PAUSE)
                }
                // Worked cases: with c and b both 0 and d false, one run sets d, dispatches
                // ON_PAUSE, then ON_STOP, and sets f; with c at 1 and d false nothing happens;
                // with c at 1, d already true and b at 0, only ON_STOP is dispatched.
                if (owner.b == 0 && owner.d) {
                    owner.h.f(p_2.ON_STOP)
                    owner.f = true
                }
            }
            4 -> {
                val owner = target as c9.g_2
                // When i9.a_2.b returns true for this class the whole block is skipped; any
                // throwable is passed to i9.a_2.a.
                if (!i9.a_2.b(c9.g_2::class.java)) {
                    try {
                        // The inner catch swallows every Exception from the scan, so only
                        // throwables that are not Exceptions, such as Errors, reach i9.a_2.a.
                        try {
                            // The root view and the activity both come from owner.b; if either is
                            // null nothing is done.
                            val localRootView = y8.d_2.b(owner.b.get() as Activity?)
                            val hostActivity = owner.b.get() as Activity?
                            if (localRootView != null && hostActivity != null) {
                                val views = c9.c_2.a(localRootView) as ArrayList<View>
                                // Each view is handled on its own; one for which r8.i_2.b is true
                                // is skipped before its text is even read.
                                for (view in views) {
                                    if (r8.i_2.b(view)) continue
                                    val text = c9.c_2.d(view)
                                    // Only views whose text has 1 to 300 characters are passed on;
                                    // empty or longer text is skipped.
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        c9.i_2.b(view, localRootView, hostActivity.localClassName)
                                    }
                                }
                            }
                        } catch (who: Exception) {
                        }
                    } catch (th: Throwable) {
                        i9.a_2.a(c9.g_2::class.java, th)
                    }
                }
            }
            5 -> {
                // No work is done here: a new ActionTask of kind 8 wrapping the same owner is
                // handed to n on owner.d, which must be a db.p_2.
                val owner = target as r_2
                (owner.d as db.p_2).n(ActionTask(owner, 8))
            }
            // Cases 7 to 13 each forward target to one call on the type it is cast to and do
            // nothing else here.
            7 -> ActivityHandler.b(target as ActivityHandler)
            8 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            9 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            10 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            11 -> MaxNativeAdView.c(target as MaxNativeAdView)
            12 -> MaxAdPlacer.c(target as MaxAdPlacer)
            13 -> (target as n_2).a()
            14 -> {
                val owner = target as v_2
                // Same guard as case 4 but keyed on a different class: when i9.a_2.b is true for
                // it, d is not called, and anything d throws goes to i9.a_2.a instead of escaping.
                if (!i9.a_2.b(com.facebook.appevents.n_2::class.java)) {
                    try {
                        com.facebook.appevents.n_2.d(owner)
                    } catch (th: Throwable) {
                        i9.a_2.a(
                            com.facebook.appevents.n_2::class.java,
                            th
                        )
                    }
                }
            }
            15 -> com.facebook.internal.v_2.g(target as com.facebook.internal.v_2)
            16 -> {
                val owner = target as z_2
                // owner.b is read first and the value built from it is handed to owner.a.e, so
                // both fields must be set before this runs.
                val urlWithFallbacks = a0_2.b(owner.b)
                owner.a.e(urlWithFallbacks)
            }
            17 -> (target as o_2).i()
            18 -> (target as com.google.android.material.timepicker.e_2).p()
            19 -> {
                val owner = target as c4_2
                // The element type is not checked by this cast; the deque itself serves as the
                // lock below.
                val targetArr = owner.d as ArrayDeque<String>
                // The deque is read under its own lock. Each element is followed by the separator,
                // so ["a", "b"] with "," gives "a,b,". commit() writes synchronously.
                synchronized(targetArr) {
                    val editor = (owner.a as SharedPreferences).edit()
                    val key = owner.b as String
                    val sb = StringBuilder()
                    (owner.d as ArrayDeque<String>).forEach { x -> sb.append(x).append(owner.c as String) }
                    editor.putString(
                        key,
                        sb.toString()
                    ).commit()
                }
            }
            20 -> {
                val owner = target as n0_2
                // Only the intent's action is logged; a null action prints as the word null.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${owner.a.action} finishing.")
                // trySetResult has no effect if the task is already complete, so a late timeout
                // does not overwrite a real result.
                owner.b.trySetResult(null)
            }
            // Cases 21 to 25 are plain forwards like 7 to 13; case 23 passes target to a static
            // call on its own class.
            21 -> IronSourceThreadManager.c(target as CountDownLatch)
            22 -> s_2.b(target as l)
            23 -> o0_2.b(target as o0_2)
            24 -> y0_2.b(target as b1_2)
            25 -> com.vungle.ads.internal.util.h_2.a(target as com.vungle.ads.internal.util.h_2)
            26 -> {
                val owner = target as t0_2
                synchronized(owner.q) {
                    // The pending image is taken out of r before e is called, all under q's lock,
                    // so this runnable hands it on at most once.
                    owner.s = null
                    owner.r?.let { image ->
                        owner.r = null
                        owner.e(image)
                    }
                }
            }
            27 -> (target as m1_2).n()
            28 -> {
                val owner = target as k_2
                // c runs at most once and is cleared afterwards; if it is null nothing runs.
                owner.c?.run()
                owner.c = null
            }
            else -> f.o_2.a(target as f.o_2)
    }
}
