package app.nativead

/**
 * Emits CancelAction, not a loading state, and suspends until the emit returns.
 */
suspend fun awaitLoadingCoroutine(it4: NativeAdLoader) =
    with(it4) { stateFlow.emit(Cancel) }
