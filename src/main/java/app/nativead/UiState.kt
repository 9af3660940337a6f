/*
 * Sealed root of every request that emitUiState sends into the actions flow.
 */
package app.nativead

sealed class UiState
