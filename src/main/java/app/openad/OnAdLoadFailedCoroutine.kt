/*
 * Moves adState to Fail after AdEventListener reports a load failure.
 */
package app.openad

internal suspend fun AppOpenAdHelper.onAdLoadFailedCoroutine() {
    adState.emit(FailState)
}
