/*
 * Moves the loader's state to Fail; collectors see nothing new if it is already Fail.
 */
package app.nativead

internal object FailEmitter {
    suspend fun emit(loader: NativeAdLoader) {
        loader.stateFlow.emit(Fail)
    }
}
