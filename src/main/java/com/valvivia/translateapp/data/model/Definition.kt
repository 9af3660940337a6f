/*
 * One dictionary sense: definition text, example and related word lists, all defaulting empty.
 */
package com.valvivia.translateapp.data.model

data class Definition(
    val definition: String = "",
    val synonyms: List<String> = emptyList(),
    val antonyms: List<String> = emptyList(),
    val example: String = ""
)
