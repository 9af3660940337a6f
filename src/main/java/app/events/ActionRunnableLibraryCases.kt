// The library cases of app.events.ActionRunnable, moved here intact and left out of the build
// (build-excludes.txt): kind 0 is datatransport's job-service finish, 2 to 16 AppLovin's, 17 to 21
// the Facebook SDK's (install ping, token refresh, app-event queue, kits bitmask), 22 and 23
// Firebase Messaging's, 24 to 28 ironSource's and the default Vungle's internal calls, all on
// obfuscated classes that no public API gives; nothing in the tree constructs these kinds.
package app.events

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView

import app.crash.CrashGuard
import app.graph.ActivityParameters
import app.graph.ActivityType
import app.view.ViewFinder

import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.appevents.i0_2
import com.facebook.appevents.v_2
import com.facebook.c1_2
import com.facebook.d0_2
import com.facebook.e1_2
import com.facebook.g1_2
import com.facebook.internal.n0_2
import com.facebook.l0_2
import com.facebook.r0_2
import com.facebook.t0_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.ae_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.gi_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.th_2
import com.vungle.ads.n3_2

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Picks a case by actionId; each case casts target and argument to the types that case needs, so a
 * mismatch throws ClassCastException before any call. No case exists for 1, so 1 and any id above
 * 28 fall to the else branch.
 */
internal fun ActionRunnable.runLibraryCase() {
        when (actionId) {
           0 -> {
                val jobService = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false asks the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false)
            }
            // Cases 2 to 4 share the same target type and differ only in the argument's type and
            // the static helper it is passed to.
            2 -> {
                val adView = target as com.applovin.impl.adview.a_2
                val ad = argument as AppLovinAd
                com.applovin.impl.adview.a_2.o(adView, ad)
            }
            3 -> {
                val adView = target as com.applovin.impl.adview.a_2
                val motionEvent = argument as MotionEvent
                com.applovin.impl.adview.a_2.a(adView, motionEvent)
            }
            4 -> {
                val adView = target as com.applovin.impl.adview.a_2
                val webView = argument as WebView
                com.applovin.impl.adview.a_2.u(adView, webView)
            }
            5 -> {
                val adServiceImpl = target as AppLovinAdServiceImpl
                val request = argument as p9_2
                AppLovinAdServiceImpl.c(adServiceImpl, request)
            }
            6 -> {
                val crashReporter = target as NativeCrashReporter
                val report = argument as com.applovin.impl.sdk.e_2.b_2
                NativeCrashReporter.a(crashReporter, report)
            }
            // Cases 7 and 8 take the same target type and differ only in whether an Activity or a
            // String is passed with it.
            7 -> {
                val fullscreenAdService = target as com.applovin.impl.sdk.i_2
                val activity = argument as Activity
                com.applovin.impl.sdk.i_2.d(fullscreenAdService, activity)
            }
            8 -> {
                val fullscreenAdService = target as com.applovin.impl.sdk.i_2
                val eventType = argument as String
                com.applovin.impl.sdk.i_2.a(fullscreenAdService, eventType)
            }
            9 -> {
                val appLovinSdk = target as com.applovin.impl.sdk.j_2
                val sdkSettings = argument as AppLovinSdkInitializationConfiguration
                com.applovin.impl.sdk.j_2.k(appLovinSdk, sdkSettings)
            }
            10 -> {
                val bidManager = target as com.applovin.impl.sdk.k_2
                val listener = argument as AppLovinBidTokenCollectionListener
                com.applovin.impl.sdk.k_2.a(bidManager, listener)
            }
            11 -> {
                val utilityService = target as com.applovin.impl.sdk.m_2
                // The cast needs a boxed Long; an argument stored as an Int fails here even when
                // its value would fit.
                val trackingId = argument as Long
                com.applovin.impl.sdk.m_2.a(utilityService, trackingId)
            }
            12 -> {
                val ad = target as com.applovin.impl.sdk.nativeAd.b_2
                val nativeAd = argument as AppLovinNativeAdImpl
                com.applovin.impl.sdk.nativeAd.b_2.e(ad, nativeAd)
            }
            13 -> {
                val service = target as com.applovin.impl.sdk.q_2
                // The cast checks only that the argument is a List; its element type is not
                // checked here, so a non-String element fails only later, where an element is read
                // as a String.
                @Suppress("UNCHECKED_CAST")
                val adapterClasses = argument as List<String>
                com.applovin.impl.sdk.q_2.e(service, adapterClasses)
            }
            // Cases 13 to 15 call different helpers on the same q_2 target, chosen by the argument
            // type.
            14 -> {
                val service = target as com.applovin.impl.sdk.q_2
                val url = argument as String
                com.applovin.impl.sdk.q_2.c(service, url)
            }
            15 -> {
                val service = target as com.applovin.impl.sdk.q_2
                val request = argument as GetTopicsRequest
                com.applovin.impl.sdk.q_2.a(service, request)
            }
            16 -> {
                val adServiceImpl = target as AppLovinAdapterAdViewListener
                val ad = argument as AppLovinAd
                AppLovinAdapterAdViewListener.a(adServiceImpl, ad)
            }
            17 ->  {
                // Publishes the install activity once per application id.
                val context = target as Context
                val applicationId = argument as String
                // l0_2.a is both the key CrashGuard is asked about and the one it is told of when
                // a Throwable escapes, so a crash recorded against it skips this whole case.
                val sdk = l0_2.a
                if (!CrashGuard.isCrashing(sdk)) {
                    try {
                        // Attribution identifiers are gathered before the preferences are opened,
                        // so a failure there ends the case through the catches below without
                        // touching stored state.
                        val attributionIdentifiers = com.facebook.internal.a_2.a(context)
                        val preferences = context.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            Context.MODE_PRIVATE
                        )
                        // For application id "123" the preference key is "123ping".
                        val pingKey = applicationId + "ping"
                        // A value of 0L means no ping was ever stored for this application id.
                        val lastPing = preferences.getLong(pingKey, 0L)
                        val installEvent: JSONObject = try {
                            ActivityParameters.build(
                                ActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                com.facebook.appevents.o_2.a(context),
                                l0_2.f(context),
                                context
                            )
                        } catch (e: JSONException) {
                            // A JSONException from building the event is rethrown wrapped, which
                            // the Exception catch below then swallows.
                            throw d0_2("An error occurred while publishing install.", e)
                        }
                        // The referrer is read after the event is built and only added to it, so a
                        // missing referrer never stops the publish.
                        val installReferrer = com.facebook.appevents.q_2.d()
                        // The install_referrer field is added only when a referrer is available;
                        // otherwise the event goes out without it.
                        if (installReferrer != null) {
                            installEvent.put("install_referrer", installReferrer)
                        }
                        // For application id "123" the graph path is "123/activities".
                        val graphPath = String.format("%s/activities", applicationId)
                        // The request is created whatever lastPing holds, but because &&
                        // short-circuits, request.c() runs only when lastPing is 0; with a stored
                        // ping the case ends without calling it.
                        val request = t0_2.h(null, graphPath, installEvent, null)
                        // The ping time is stored only when no earlier ping exists (the default 0L
                        // read above) and the c of request.c() is null, so at most one install per
                        // application id is recorded as logged.
                        if (lastPing == 0L && request.c().c == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                            // The log line is written only on the same path that stores the ping
                            // time.
                            n0_2.a(g1_2.APP_EVENTS, "com.facebook.l0", "MOBILE_APP_INSTALL has been logged")
                        }
                    } catch (e: Exception) {
                    } catch (th: Throwable) {
                        // Any Exception, including the wrapped d0_2 thrown above, ends the case
                        // silently in the empty catch; only Throwables that are not Exceptions are
                        // passed to CrashGuard.
                        CrashGuard.handleThrowable(sdk, th)
                    }
                }
            }
            18 -> {
                // target must be the list of pairs and argument the c1_2 holding the pending token
                // refreshes in g; both are read in two separate loops.
                val appLinkResults = target as ArrayList<*>
                val loginState = argument  as c1_2
                // All r0_2 callbacks run before any token update below.
                @Suppress("UNCHECKED_CAST")
                for (item in appLinkResults as ArrayList<Pair<r0_2, e1_2>>) {
                    // Each pair's first element is called with its second, in list order.
                    item.first.a(item.second)
                }
                @Suppress("UNCHECKED_CAST")
                for (item in loginState.g as ArrayList<com.facebook.h_2>) {
                    // Each item keeps the token the refresh began from, the response values and
                    // the flags; all are read into locals before the token check.
                    val previousAccessToken = item.b
                    val result = item.a
                    val permissionsCallSucceeded = item.c
                    val newPermissions = item.d
                    val newDeclinedPermissions = item.e
                    val newExpiredPermissions = item.f
                    val refreshState = item.g
                    val newToken = result.a
                    // expiresIn is result.b, so the change test below looks only at b: with b = 0,
                    // c = 3600, no token string and a failed permissions call, nothing is rebuilt
                    // even though c carries a lifetime.
                    val expiresIn = result.b
                    val expiresAt = result.d
                    val dataAccessExpirationTime = result.e
                    try {
                        // The current token is read fresh for every item, so a token stored by an
                        // earlier item in this loop is the one compared against the next item.
                        val currentAccessToken = com.facebook.n_2.f.a().c
                        // === compares references, so the refresh applies only while the current
                        // token's k is the same object as the one the refresh started from; if the
                        // token was replaced meanwhile, this result is discarded.
                        if (currentAccessToken != null && currentAccessToken.k === previousAccessToken.k) {
                            // A new token is built only when something changed: the permissions
                            // call succeeded, a token string came back, or expiresIn is nonzero.
                            if (permissionsCallSucceeded.get() || newToken != null || expiresIn != 0) {
                                // b is an absolute time in seconds, c a lifetime in seconds
                                // counted from now; with b = 0 and c = 3600 the expiry is one hour
                                // from now. Multiplying by 1000L keeps the arithmetic in Long.
                                val expires =
                                    if (result.b != 0) Date(result.b * 1000L) else if (result.c != 0) Date(
                                        Date().time + result.c * 1000L
                                    ) else previousAccessToken.b
                                // A null token string from the response keeps the previous token's
                                // g, so a refresh that returns only an expiry keeps the old token.
                                val accessToken = newToken ?: previousAccessToken.g
                                // Each permission set is taken from the new call only when it
                                // succeeded; otherwise the previous token's set is kept.
                                val permissions = if (permissionsCallSucceeded.get()) {
                                    newPermissions
                                } else previousAccessToken.c
                                val declinedPermissions = if (permissionsCallSucceeded.get()) {
                                    newDeclinedPermissions
                                } else previousAccessToken.d
                                val expiredPermissions = if (permissionsCallSucceeded.get()) {
                                    newExpiredPermissions
                                } else previousAccessToken.f
                                // expiresAt is in seconds like b; a value of 1700 becomes
                                // Date(1700000), and null keeps the previous token's l.
                                val dataExpiration =
                                    if (expiresAt != null) Date(expiresAt * 1000L) else previousAccessToken.l
                                val type = dataAccessExpirationTime ?: previousAccessToken.m
                                // j, k and h are copied unchanged from the previous token, and the
                                // current time is passed as the refresh time.
                                val updatedAccessToken = com.facebook.b_2(
                                    accessToken,
                                    previousAccessToken.j,
                                    previousAccessToken.k,
                                    permissions,
                                    declinedPermissions,
                                    expiredPermissions,
                                    previousAccessToken.h,
                                    expires,
                                    Date(),
                                    dataExpiration,
                                    type
                                )
                                // The rebuilt token is stored through the same holder that was
                                // read for the comparison above, with true as the second argument.
                                com.facebook.n_2.f.a().c(updatedAccessToken, true)
                            }
                        }
                    } finally {
                        // The flag is cleared in finally, so it is reset whether or not building
                        // or storing the token throws.
                        refreshState.d.set(false)
                    }
                }
            }
            19 -> {
                // target is the key under which the event is filed and argument the event; both
                // casts run before the CrashGuard check.
                val accessTokenAppId = target as com.facebook.appevents.d_2
                val event = argument as com.facebook.appevents.i_2
                // The whole run ends here when CrashGuard reports n_2 as crashing.
                if (CrashGuard.isCrashing(com.facebook.appevents.n_2::class.java)) return
                try {
                    val eventCollection = com.facebook.appevents.n_2.a
                    // Adding under the collection's lock keeps this insert from interleaving with
                    // other code that holds the same lock.
                    synchronized(eventCollection) {
                        // c() may return null for this key; then the event is dropped, yet the
                        // threshold and scheduling logic below still runs.
                        val appEvents = eventCollection.c(accessTokenAppId)
                        appEvents?.a(event)
                    }
                    // Once more than 100 events are held (and q_2.c() is not 2), they are flushed
                    // at once; with 101 events the flush reason is EVENT_THRESHOLD.
                    if (com.facebook.appevents.q_2.c() != 2 && com.facebook.appevents.n_2.a.b() > 100) {
                        // The flush runs outside the synchronized block, after the lock on the
                        // collection has been released.
                        com.facebook.appevents.n_2.d(v_2.EVENT_THRESHOLD)
                    } else if (com.facebook.appevents.n_2.c == null) {
                        // A delayed run of n_2.d is scheduled only when n_2.c is null, and the
                        // returned handle is kept there, so while one is pending later calls below
                        // the threshold add no second one; after a threshold flush nothing is
                        // scheduled.
                        com.facebook.appevents.n_2.c = com.facebook.appevents.n_2.b.schedule(
                            com.facebook.appevents.n_2.d,
                            15L,
                            TimeUnit.SECONDS
                        )
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(com.facebook.appevents.n_2::class.java, th)
                }
            }
            20 -> {
                val accessTokenAppId = target as com.facebook.appevents.d_2
                val appEvents = argument as i0_2
                if (CrashGuard.isCrashing(com.facebook.appevents.n_2::class.java)) {
                    return
                }
                try {
                    // Persisting uses the same CrashGuard key as case 19, so a crash recorded
                    // there also skips this case.
                    ViewFinder.persistEvents(accessTokenAppId, appEvents)
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(com.facebook.appevents.n_2::class.java, th)
                }
            }
            21 -> {
                val context = target as Context
                val logger = argument as com.facebook.appevents.r_2
                val bundle = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                // keys must stay index-aligned with classNames: key i and bit i both describe
                // class i.
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Bit i is set when classNames[i] loads; if only the first and third classes are
                // present the mask is 0b101 = 5.
                var bitmask = 0
                // Class.forName also initializes each class it finds; only ClassNotFoundException
                // is caught, so any other error during loading ends the whole case before the
                // preferences are read.
                for (i in classNames.indices) {
                    try {
                        Class.forName(classNames[i])
                        // Absent classes get no key at all rather than a 0, so the bundle holds
                        // only the present ones.
                        bundle.putInt(keys[i], 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val preferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val previousBitmask = preferences.getInt("kitsBitmask", 0)
                // The event is logged only when the set of present classes differs from the stored
                // one; on a first run with none present both values are 0 and nothing is logged.
                if (previousBitmask != bitmask) {
                    // The new mask is stored before the event is logged, so the next run compares
                    // against it even if logging throws.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    // The logged bundle carries one key with value 1 for each present class.
                    logger.g(bundle, "fb_sdk_initialize")
                }
            }
            22 -> {
                // Only the intent is passed to the static helper, but the target cast still runs
                // first and must succeed.
                val messagingService = target as com.google.firebase.messaging.j_2
                val intent = argument as Intent
                com.google.firebase.messaging.j_2.a(intent)
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                // The target cast sits outside the try, so a wrong target type throws out of the
                // case and the task is never completed.
                val syncIntentOperation = target as com.google.firebase.messaging.q_2
                try {
                    // An Exception from a() completes the task with that exception, so callers
                    // waiting on the task see the failure.
                    taskCompletionSource.setResult(syncIntentOperation.a())
                } catch (e: Exception) {
                    // Only Exceptions are caught; any other Throwable from a() leaves the task
                    // incomplete and escapes the case.
                    taskCompletionSource.setException(e)
                }
            }
            24 -> {
                val controllerEvents = target as ae_2
                val url = argument as String
                ae_2.a(controllerEvents, url)
            }
            25 -> {
                val runnable = target as Runnable
                val completeLatch = argument as CountDownLatch
                    // The runnable and latch are passed straight to b together.
                    IronSourceThreadManager.b(runnable, completeLatch);
            }
            26 -> {
                val eventMessage = target as gi_2
                val messageId = argument as String
                gi_2.b(eventMessage, messageId)
            }
            27 -> {
                val provider = target as com.ironsource.sdk.controller.v_2
                val url = argument as String
                com.ironsource.sdk.controller.v_2.i(provider, url)
            }
            28 -> {
                val testSuite = target as th_2
                val activity = argument as TestSuiteActivity
                th_2.c(testSuite, activity)
            }
           else -> {
                // Reached by every actionId without its own case, including 1; the target must be
                // an o0_2 and the argument an n3_2.
                val adController = target as com.vungle.ads.o0_2
                val ad = argument as n3_2
                com.vungle.ads.o0_2.a(adController, ad)
            }
        }
}
