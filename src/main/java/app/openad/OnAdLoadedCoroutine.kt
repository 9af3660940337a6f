/*
 * Emits Showed, and handleState then shows the ad, unless adState already held Showed.
 */
package app.openad

internal suspend fun AppOpenAdHelper.onAdLoadedCoroutine() {
    adState.emit(ShowedState)
}
