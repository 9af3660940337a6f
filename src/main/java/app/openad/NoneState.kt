/*
 * Initial state when canShow() is true and no load has started.
 */
package app.openad

data object NoneState : AdState() {
    override fun toString(): String = "None"
}
