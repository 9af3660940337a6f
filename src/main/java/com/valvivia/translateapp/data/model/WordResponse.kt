/*
 * Word entry model whose fields default to an empty string or an empty list.
 */
package com.valvivia.translateapp.data.model

data class WordResponse(
    val word: String = "",
    val phonetic: String = "",
    val phonetics: List<Phonetic> = emptyList(),
    val meanings: List<Meaning> = emptyList()
)
