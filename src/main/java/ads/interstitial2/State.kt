/*
 * Sealed root of the Load, Show and Splash states, so its direct subclasses must stay in this
 * package and module.
 */
package ads.interstitial2

public sealed class State
