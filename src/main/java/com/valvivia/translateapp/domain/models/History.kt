package com.valvivia.translateapp.domain.models

/**
 * One translation as HistoryStore and FavoriteStore keep it (as Gson JSON). [id] is the time it
 * was stored in milliseconds, so a larger id is a newer entry.
 */
data class History(
    val id: Long,
    val input: String?,
    val result: String?,
    val fromCode: String?,
    val toCode: String?
)
