/*
 * Supplies ViewModel creation extras from an optional producer; because the producer returns a
 * non-null value, the activity's default extras are used only when no producer was given.
 */
package takephoto

import androidx.activity.ComponentActivity

class CreationExtrasGetter(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val owner: ComponentActivity
) : Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
