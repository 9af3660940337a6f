/*
 * Flow state for a failed interstitial load or show, or for ads being disallowed at the start.
 */
package ads.interstitial2

public data object FailState : FlowState() {
    override fun toString(): String = "Fail"
}
