/*
 * Returns view-model creation extras from the optional supplied function, falling back to the
 * activity's default extras when that function is absent or returns null.
 */
package elralio

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasGetter(
    private val concreteCreationExtras: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val result = concreteCreationExtras?.invoke()
        if (result != null) {
            return result
        } else {
            return activity.defaultViewModelCreationExtras
        }
    }
}
