/*
 * Wraps an activity as a zero-argument function that returns its ViewModel store whenever invoked.
 */
package app.ocr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ComponentActivity.getViewModelStore] on demand.
 */
class ActivityStoreProvider(
    val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
