/*
 * Input for FileTranslateTask; a non-null queueId skips the file upload.
 */
package translate

import app.flow.TaskRequest

class FileTranslateRequest(
    val path: String, val languageOutput: String, val queueId: Long?
): TaskRequest
