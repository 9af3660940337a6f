/*
 * Input for ImageTranslateTask: image file path plus target language code.
 */
package translate

import app.flow.TaskRequest

class ImageRequest(
    val path: String, val languageCode: String
): TaskRequest
