/*
 * Function object that returns the activity's default ViewModelProvider.Factory each time it is
 * called.
 */
package app.dictionary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
