/*
 * Exposes a read-only ViewStateHolder that setState replaces with a fresh one.
 */
package result

abstract class StateHolder {
    var state = ViewStateHolder()
        private set

    fun setState(result: ViewState, data: String) {
        val next = ViewStateHolder()
        next.state = result
        state = next
    }
}
