/*
 * A predicate that matches history entries by id against contentInfo; whatever kind is given, the
 * same id test applies.
 */
package app.history

import com.valvivia.translateapp.domain.models.HistoryInfo

class HistoryIdMatcher(
    private val contentInfo: HistoryInfo,
    private val kind: Int
) : (HistoryInfo) -> Boolean {
    override fun invoke(item: HistoryInfo): Boolean {
        return when (kind) {
            0 -> item.id == contentInfo.id
            else -> item.id == contentInfo.id
        }
    }
}
