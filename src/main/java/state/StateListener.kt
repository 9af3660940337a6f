/*
 * Looks up the analytics instance on each event, and drops the event silently while no application
 * context is stored.
 */
package state

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import utils.CoroutineDelayUtils

/** Logs the tracker events it is handed to Firebase Analytics. */
class StateListener {
    fun onEvent(name: String, params: Bundle) {
        val context = CoroutineDelayUtils.appContext ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
