/*
 * Moves adState to Fail after AdEventListener reports a show failure.
 */
package app.openad

internal suspend fun AppOpenAdHelper.onAdShowFailedCoroutine() {
    adState.emit(FailState)
}
