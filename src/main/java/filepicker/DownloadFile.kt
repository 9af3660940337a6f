/*
 * Fetches a URL's body into a cache file on the IO dispatcher, then hands the outcome to a
 * callback in the activity's lifecycle scope. Any failure becomes a null path rather than an
 * exception, whether it is a non-success status, an I/O error or a missing body.
 */
package filepicker

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HttpClientProvider
import okhttp3.Request
import java.io.File

/**
 * Downloads [url] into the app's cache as translated/[name] and hands the local path to [callback]
 * on the main thread, or null when the download failed.
 */
fun downloadFile(url: String, name: String, callback: (Any?) -> Unit, activity: Activity) {
    (activity as LifecycleOwner).lifecycleScope.launch {
        val path = withContext(Dispatchers.IO) {
            runCatching {
                // The folder is created if needed, and an existing file with the same name is
                // overwritten.
                val target = File(File(activity.cacheDir, "translated").apply { mkdirs() }, name)
                HttpClientProvider.okHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "download failed: ${response.code}" }
                    target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                }
                target.absolutePath
            }.getOrNull()
        }
        // This runs back on the lifecycle scope's main dispatcher. If the activity is destroyed
        // first, the coroutine is cancelled and the callback never runs.
        callback(path)
    }
}
