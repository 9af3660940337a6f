/*
 * Pronunciation text and an audio reference, both defaulting to empty strings.
 */
package com.valvivia.translateapp.data.model

data class Phonetic(
    val text: String = "",
    val audio: String = ""
)
