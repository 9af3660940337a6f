/*
 * Casts the SelectFileCoroutine block to a suspend lambda on a CoroutineScope and runs it in a
 * child scope. This call returns only once that block and every coroutine it launches have
 * finished.
 */
package filepicker

import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs SelectFileCoroutine (the compiled block that opens the result after the interstitial) for
 * the downloaded file at [path].
 */
suspend fun selectFileCoroutine(activity: SelectFileActivity, path: String) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (SelectFileCoroutine(activity, path, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
