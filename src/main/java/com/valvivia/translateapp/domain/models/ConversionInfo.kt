/*
 * Mutable record pairing a source and a destination message with their language codes; every field
 * defaults to null except isAudio, which starts at PREPARE.
 */
package com.valvivia.translateapp.domain.models

data class ConversionInfo(var id: Int? = null, var messageSource: String? = null, var languageCodeSource: String? = null, var messageDes: String? = null, var languageCodeDes: String? = null, var isChatLeft: Boolean? = null, var isAudio: VOLUMN_TYPE = VOLUMN_TYPE.PREPARE)
