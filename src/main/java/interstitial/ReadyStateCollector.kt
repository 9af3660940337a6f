/*
 * Emits FailState into the helper's adState when launched as a coroutine block.
 */
package interstitial

import ads.interstitial2.FailState
import kotlinx.coroutines.CoroutineScope

class ReadyStateCollector(private val helper: InterstitialSplashHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        helper.adState.emit(FailState)
    }
}
