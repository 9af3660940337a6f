package app.io.walk

import java.io.File

/**
 * Thrown when the traversal encounters a directory that it cannot read.
 */
class AccessDeniedFileException(
    file: File,
    other: File? = null,
    reason: String? = null
) :
    FileSystemException(file, other, reason)
