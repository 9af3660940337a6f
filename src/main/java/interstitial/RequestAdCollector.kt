/*
 * Handles one request from the helper's requests flow and logs its class name. For a SplashState,
 * it stores the next action as the dismiss callback and starts a load; other requests are only
 * logged.
 */
package interstitial

import ads.interstitial2.State as AdRequest
import ads.interstitial2.SplashState
import kotlinx.coroutines.CoroutineScope

class RequestAdCollector(private val helper: InterstitialSplashHelper, private val request: AdRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        val simplName=request::class.java.simpleName
        helper.log("requestAd($simplName)")
        when (request) {
            is SplashState -> {
                helper.canceled.compareAndSet(false, true)
                helper.onAdDismissed = request.onNextAction
                helper.loadAfterDelay()
            }
            else -> {}
        }
    }
}
