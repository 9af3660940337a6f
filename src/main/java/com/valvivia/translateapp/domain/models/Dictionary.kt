package com.valvivia.translateapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * One definition of a word as the definition service ("v0/define") lists it. [definitionTrans] is
 * not sent: it holds the definition once the user has translated it.
 */
data class Dictionary(
    val word: String?,
    val definition: String?,
    val example: String?,
    val author: String?,
    @SerializedName("thumbs_up") val thumbsUp: Int,
    @SerializedName("thumbs_down") val thumbsDown: Int,
    var definitionTrans: String? = null
)
