/*
 * Supplies CreationExtras for building a view model: the producer's result when a producer is
 * given, otherwise the activity's default creation extras.
 */
package app.dictionary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val owner: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
