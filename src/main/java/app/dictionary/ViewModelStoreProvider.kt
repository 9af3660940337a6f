/*
 * Function object that returns the activity's ViewModelStore, read on each call rather than
 * captured at construction.
 */
package app.dictionary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        owner.viewModelStore
}
