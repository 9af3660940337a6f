/*
 * Supplies creation extras for view model lookup: the producer's result when it gives one,
 * otherwise the activity's default extras.
 */
package app.detectobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val producer: (() -> Any?)?, private val owner: ComponentActivity) : () -> Any? {
    override fun invoke(): Any {
        val extras = producer?.invoke() as CreationExtras?
        val result = extras ?: owner.defaultViewModelCreationExtras
        return result
    }
}
