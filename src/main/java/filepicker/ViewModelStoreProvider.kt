/*
 * Hands out the owning activity's ViewModelStore, read fresh on each invocation.
 */
package filepicker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider(
    public val owner: ComponentActivity,
) : () -> ViewModelStore {

    public override operator fun invoke(): ViewModelStore = owner.viewModelStore

}
