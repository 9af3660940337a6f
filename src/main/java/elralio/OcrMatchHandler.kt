/*
 * A callback object whose type picks its role. Types 0 and 1 both turn a group index and a regex
 * match into a pair: the match's trimmed second group and the list stored at that index in data.
 * Any other type starts a background translation for a phrase-detail screen.
 */
package elralio

import callbacks.PhraseTranslateCallback
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity
import app.support.LanguagePrefs

internal class OcrMatchHandler(private val data: Any?, private val type: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when(type) {
            0 -> {
                val groupVauleIndex = first as Int
                val match = second as MatchResult
                // An out-of-range index gives an empty list through getOrNull and orEmpty, but
                // groupValues[2] throws if the regex has fewer than two groups.
                return Pair(
                    match.groupValues[2].trim(),
                    (data as List<Pair<String, List<CharSequence>>>).getOrNull(groupVauleIndex)?.second.orEmpty()
                )
            }
            1 -> {
                val groupVauleIndex = first as Int
                val match = second as MatchResult
                return Pair(
                    match.groupValues[2].trim(),
                    (data as List<Pair<String, List<CharSequence>>>).getOrNull(groupVauleIndex)?.second.orEmpty()
                )
            }
            else -> {
                val item = first as String
                val index = second as Int
                // Always translates from "en" to the stored target code, passing the activity and
                // the item index on to PhraseTranslateCallback.
                LanguagePrefs.translateInBackground(
                    data as PhraseDetailActivity,
                    item,
                    "en",
                    LanguagePrefs.getToCode(),
                    PhraseTranslateCallback(data, index)
                )
                // Unit is returned because this branch yields nothing synchronously.
                return Unit
            }
        }

    }

}
