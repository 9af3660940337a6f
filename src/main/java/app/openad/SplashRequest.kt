/*
 * Request that starts the splash ad flow and carries the callback run on onNextAction.
 */
package app.openad

data class SplashRequest(
    val onNextAction: () -> Unit
) : AppOpenAdRequest() {
    override fun toString(): String = "Splash(onNextAction=$onNextAction)"
}
