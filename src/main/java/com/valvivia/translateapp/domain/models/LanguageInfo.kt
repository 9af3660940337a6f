/*
 * Mutable, all-nullable holder for a language code, its name and a selection flag.
 */
package com.valvivia.translateapp.domain.models

import androidx.annotation.Keep

@Keep
data class LanguageInfo (
    var languageCode: String? = null,
    var languageName: String? = null,
    var isSelected: Boolean? = null
)
