package com.valvivia.translateapp.domain.models

import androidx.annotation.Keep

/**
 * One of the app's own display languages: its locale key, its icon and its name.
 */
@Keep
data class Languages(
    val key: String,
    val img: Int,
    val name: String
)
