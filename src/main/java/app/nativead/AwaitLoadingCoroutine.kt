/*
 * Emits Cancel into the loader's state flow from a suspending context.
 */
package app.nativead

suspend fun awaitLoadingCoroutine(loader: NativeAdLoader) =
    with(loader) { stateFlow.emit(Cancel) }
