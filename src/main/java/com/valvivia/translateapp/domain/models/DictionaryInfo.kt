/*
 * Mutable record of phonetics plus untyped synonym, antonym and definition lists, each defaulting
 * to an empty list.
 */
package com.valvivia.translateapp.domain.models

import com.valvivia.translateapp.data.model.Phonetic

data class DictionaryInfo(var phonetics: List<Phonetic> = listOf(), var synonyms: List<Any> = listOf(), var antonyms: List<Any> = listOf(), var definitions: List<Any> = listOf())
