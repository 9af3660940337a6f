/*
 * FileSystemException subtype that only forwards the file, the other file and the reason to its
 * parent.
 */
package app.io.walk

import java.io.File

class NoSuchFileException(
    file: File,
    other: File? = null,
    reason: String? = null
) :
    FileSystemException(file, other, reason)
