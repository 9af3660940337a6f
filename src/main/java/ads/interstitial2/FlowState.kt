/*
 * Sealed, so every FlowState subclass lives in this package and module. The two singletons here
 * print as "Ready" and "Showing".
 */
package ads.interstitial2

/** Where an interstitial helper's ad stands: ready, loading, loaded, showing or failed. */
public sealed class FlowState : State()

/** Nothing loaded yet, and nothing failed. */
public data object ReadyState : FlowState() {
    override fun toString(): String = "Ready"
}

/** The ad is being shown. */
public data object AppOpenLoadedAction : FlowState() {
    override fun toString(): String = "Showing"
}
