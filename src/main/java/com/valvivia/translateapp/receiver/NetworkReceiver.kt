/*
 * postValue lets onReceive run on any thread. Observers of Observables.liveData then get CONNECTED
 * or DISCONNECTED on the main thread.
 */
package com.valvivia.translateapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.Observables
import com.valvivia.translateapp.domain.models.NetworkStatus
import network.NetworkUtil

/**
 * Posts the connection's new status to Observables.liveData when connectivity changes. The
 * broadcast replayed on registration is no change, so it is not posted.
 */
class NetworkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (isInitialStickyBroadcast) return
        // The status is read fresh from NetworkUtil; the intent's extras are not used.
        Observables.liveData.postValue(
            if (NetworkUtil.isConnected(context)) NetworkStatus.CONNECTED else NetworkStatus.DISCONNECTED
        )
    }
}
