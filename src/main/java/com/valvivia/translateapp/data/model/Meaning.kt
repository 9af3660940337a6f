/*
 * Senses for one part of speech, plus word-level synonym and antonym lists, defaulting empty.
 */
package com.valvivia.translateapp.data.model

data class Meaning(
    val partOfSpeech: String = "",
    val definitions: List<Definition> = emptyList(),
    val synonyms: List<String> = emptyList(),
    val antonyms: List<String> = emptyList()
)
