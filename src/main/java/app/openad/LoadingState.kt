/*
 * Held while loadAdCoroutine waits for a load result or its timeout.
 */
package app.openad

data object LoadingState : AdState() {
    override fun toString(): String = "Loading"
}
