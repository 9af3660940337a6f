package app.detectobject

import f.n_2

/**
 * Reads the owner's ViewModelStore on each call, not at construction.
 */
class ViewModelStoreGetter(private val owner: n_2) : () -> Any? {
    override fun invoke(): Any {
        val store = owner.viewModelStore
        return store
    }
}
