/*
 * Returns the activity's default ViewModel provider factory each time it is invoked.
 */
package app.result.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
