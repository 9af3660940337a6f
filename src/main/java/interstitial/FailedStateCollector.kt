/*
 * Emits a ShowState with the helper's loaded ad and dismiss callback, so the helper's collector
 * shows it.
 */
package interstitial

import ads.interstitial2.ShowState
import kotlinx.coroutines.CoroutineScope

class FailedStateCollector(private val helper: InterstitialSplashHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        helper.adState.emit(ShowState(helper.loadedAd, helper.onAdDismissed))
    }
}
