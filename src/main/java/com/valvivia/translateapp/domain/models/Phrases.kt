/*
 * Pairs a phrase name with an integer image value.
 */
package com.valvivia.translateapp.domain.models

data class Phrases(
    val name: String,
    val image: Int
)
