/*
 * Returns the activity's default view model provider factory whenever this function object is
 * invoked.
 */
package app.detectobject

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryGetter(private val owner: ComponentActivity) : () -> Any? {
    override fun invoke(): Any {
        val factory = owner.defaultViewModelProviderFactory
        return factory
    }
}
