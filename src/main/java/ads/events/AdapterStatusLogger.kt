/*
 * When mediation initialization completes, logs one debug line per adapter under the tag "EzAds",
 * giving the adapter's name, description and latency.
 */
package ads.events

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdapterStatusLogger : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.getAdapterStatusMap()
        for (adapterClass in statusMap.keys) {
            // The status comes from a lookup by key, so the null-checked reads pass null to the
            // format when no entry exists.
            val status = statusMap[adapterClass]
            Log.d(
                "EzAds", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass,
                    status?.description,
                    status?.latency
                )
            )
        }
    }
}
