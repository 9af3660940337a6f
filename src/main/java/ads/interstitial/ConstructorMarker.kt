/*
 * Declares a class whose only constructor parameter is a DefaultConstructorMarker.
 */
package ads.interstitial

import kotlin.jvm.internal.DefaultConstructorMarker

public final class ConstructorMarker(
	marker: DefaultConstructorMarker?
)
