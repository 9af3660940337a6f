package app.openad

/**
 * Carries the callback to run when the splash flow should move on.
 */
data class SplashRequest(
    val onNextAction: () -> Unit
) : AdRequest2() {
    override fun toString(): String = "Splash(onNextAction=$onNextAction)"
}
