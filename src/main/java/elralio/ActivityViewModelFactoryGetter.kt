/*
 * A function object that returns the activity's default view-model factory each time it is
 * invoked.
 */
package elralio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() =  activity.defaultViewModelProviderFactory
}
