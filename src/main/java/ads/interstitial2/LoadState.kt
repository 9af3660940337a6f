/*
 * A State, unlike LoadingState, which belongs to the FlowState hierarchy.
 */
package ads.interstitial2

public data object LoadState : State() {
    override fun toString(): String = "Load"
}
