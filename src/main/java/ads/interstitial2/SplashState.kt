/*
 * State holding only the next action, whose lambda equality compares by reference.
 */
package ads.interstitial2

public data class SplashState(val onNextAction: () -> Unit) : State() {
    override fun toString(): String = "Splash(onNextAction=$onNextAction)"
}
