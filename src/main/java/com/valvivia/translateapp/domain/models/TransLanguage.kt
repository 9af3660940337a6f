package com.valvivia.translateapp.domain.models

/**
 * One entry of LanguagePrefs' language list: the code and its English name.
 */
data class TransLanguage(
    val languageCode: String,
    val languageName: String
)
