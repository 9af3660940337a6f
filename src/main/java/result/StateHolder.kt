package result

abstract class StateHolder {
    var state = ViewState2()
        private set

    /**
     * Publishes a fresh holder rather than mutating the one readers hold.
     */
    fun setState(result: ViewState, data: String) {
        val next = ViewState2()
        next.state = result
        state = next
    }
}
