/*
 * Pairs a suggested word with an integer score; neither field has a default.
 */
package com.valvivia.translateapp.data.model

data class TextSuggestInfo(
    var word: String,
    var score: Int
)
