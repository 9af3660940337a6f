/*
 * The four stages of one request; a screen starts at INITIAL.
 */
package result

/**
 * Where a screen's request stands; StateHolder publishes it and AppUtils.handleFlowResult
 * dispatches on it.
 */
enum class ViewState {
    INITIAL,
    LOADING,
    SUCCESS,
    ERROR
}
