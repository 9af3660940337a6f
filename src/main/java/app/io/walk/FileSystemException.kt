package app.io.walk

import java.io.File
import java.io.IOException

/**
 * Thrown when an exception occurs during a file system operation.
 */
open class FileSystemException(file: File, other: File? = null, reason: String? = null) :
    IOException(buildString {
        /**
         * Null parts are left out. For example, file "a", other "b" and no reason give "a -> b".
         */
        append(file.toString())
        if (other != null) {
            append(" -> ")
            append(other.toString())
        }
        if (reason != null) {
            append(": ")
            append(reason)
        }
    })
