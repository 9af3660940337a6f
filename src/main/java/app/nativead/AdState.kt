/*
 * Sealed root of the states emitted through the loader's stateFlow.
 */
package app.nativead

sealed class AdState
