/*
 * Base class for ad controllers, built from an activity, its lifecycle owner and an AdStatus
 * config. canShow passes only when canRequestAds2 passes and CoroutineDelayUtils reports the
 * activity as active. canRequestAds2 needs both config.canShowAd and consent from
 * AdConsentChecker. Each log line uses the runtime subclass name as the Log tag and prefixes the
 * message with the activity's simple name.
 */
package ads.callbacks

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import consent.AdConsentChecker
import kotlinx.coroutines.flow.MutableStateFlow
import utils.CoroutineDelayUtils
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdController(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val config: AdStatus,
) {

    val tag = activity::class.java.simpleName
    val canceled: AtomicBoolean = AtomicBoolean(false)

    /**
     * Holds ON_ANY until the first lifecycle event arrives. After that, the observer added in init
     * overwrites it on every event.
     */
    val lifecycleState = MutableStateFlow(Lifecycle.Event.ON_ANY)

    val enabled: Boolean = true

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { s, event ->
            lifecycleState.value = event
        })
    }

    fun canShow(): Boolean {
        return canRequestAds2() && CoroutineDelayUtils.isActivityActive(activity)
    }

    fun canRequestAds2(): Boolean {
        return config.canShowAd() && AdConsentChecker(activity).consentInformation()
            .canRequestAds()
    }

    /**
     * Appends a fixed suffix that blames cancel(), then delegates to log.
     */
    fun logCancelled(message: String) {
        log(message + " not execute because has called cancel()")
    }

    fun log(message: String) {
        Log.d(this::class.java.simpleName, "${tag}: $message")
    }
}
