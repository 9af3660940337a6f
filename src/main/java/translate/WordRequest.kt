/*
 * Input for DictionaryLookupTask, carrying only the word to look up.
 */
package translate

import app.flow.TaskRequest

class WordRequest(
    val word: String
): TaskRequest
