/*
 * Yields the producer's creation extras, or the activity's defaults when the producer is absent or
 * returns null.
 */
package filepicker

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelCreationExtrasProvider(
    public val producer: (() -> CreationExtras)?,
    public val owner: ComponentActivity,
) : () -> CreationExtras {

    public override operator fun invoke(): CreationExtras =
        producer?.invoke() ?: (owner.defaultViewModelCreationExtras)
}
