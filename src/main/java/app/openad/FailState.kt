/*
 * Marks a failed load or show, or a helper whose canShow() was false.
 */
package app.openad

data object FailState : AdState() {
    override fun toString(): String = "Fail"
}
