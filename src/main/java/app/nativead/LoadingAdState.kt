/*
 * Loading state; while no ad is stored, onAdStateChanged shows the shimmer.
 */
package app.nativead

data object LoadingAdState : AdState() {
    override fun toString(): String = "Loading"
}
