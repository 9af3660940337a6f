/*
 * Wraps an activity as a zero-argument function returning its default ViewModel factory, read at
 * each call, not captured once.
 */
package app.ocr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's [ComponentActivity.getDefaultViewModelProviderFactory] on demand.
 */
class ActivityFactoryProvider(
    val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
