/*
 * Supplies an activity's default ViewModel factory lazily, reading it from the owner on each
 * invocation.
 */
package filepicker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultFactoryProvider(
    public val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    public override operator fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory

}
