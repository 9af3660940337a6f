package app.detectobject

import f.n_2

/**
 * Reads the owner's default factory on each call, not at construction.
 */
class DefaultViewModelFactoryGetter(private val owner: n_2) : () -> Any? {
    override fun invoke(): Any {
        val factory = owner.defaultViewModelProviderFactory
        return factory
    }
}
