/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a plain function
 * object.
 */
package takephoto

import androidx.activity.ComponentActivity

class DefaultFactoryGetter(private val owner: ComponentActivity) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
