/*
 * Hands out the activity's ViewModel store on each call, as a plain function object.
 */
package takephoto

import androidx.activity.ComponentActivity

class ViewModelStoreGetter(private val owner: ComponentActivity) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return owner.viewModelStore
    }
}
