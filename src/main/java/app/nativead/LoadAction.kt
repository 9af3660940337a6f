/*
 * Sealed UiState parent of the load requests CreateLoad and ResumeLoad.
 */
package app.nativead

sealed class LoadAction : UiState() {
    companion object
}
