/*
 * Mutable record of one history entry: input and output text, language pair, an optional Long id
 * and a nullable selection flag.
 */
package com.valvivia.translateapp.domain.models

data class HistoryInfo(var id: Long? = null, var contentInput: String? = null, var contentOutput: String? = null, var languageFrom: String? = null, var languageTo: String? = null, var isSelected: Boolean?=null)
