package app.ocr

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [extrasProducer] when it gives any, otherwise the activity's
 * default [CreationExtras].
 */
class ActivityCreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The custom producer wins whenever it returns non-null. Otherwise, or with no producer, the
     * activity defaults are used.
     */
    override fun invoke(): CreationExtras {
        val custom = extrasProducer?.invoke()
        return custom ?: activity.defaultViewModelCreationExtras
    }
}
