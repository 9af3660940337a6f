/*
 * Set once an ad is loaded, and handleState reacts by showing it.
 */
package app.openad

data object ShowedState : AdState() {
    override fun toString(): String = "Showed"
}
