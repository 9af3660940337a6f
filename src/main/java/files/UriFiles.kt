/*
 * Streams a content Uri into a new cache file named after the current time in milliseconds,
 * closing both streams. Any exception, or a null stream from the resolver, yields null.
 */
package files

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the content behind a Uri into the cache folder. */
object UriFiles {
    /** The copy, or null when the Uri can't be read. */
    fun toFile(context: Context, uri: Uri): File? = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { input.copyTo(it) }
            file
        }
    } catch (e: Exception) {
        null
    }
}
