/*
 * Returns the activity's view model store each time it is invoked.
 */
package app.detectobject

import androidx.activity.ComponentActivity

class ViewModelStoreGetter(private val owner: ComponentActivity) : () -> Any? {
    override fun invoke(): Any {
        val store = owner.viewModelStore
        return store
    }
}
