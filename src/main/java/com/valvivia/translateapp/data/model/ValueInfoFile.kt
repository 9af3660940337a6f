/*
 * Gson model for a file result's content, url and image_path fields, each nullable and null when
 * absent.
 */
package com.valvivia.translateapp.data.model

import com.google.gson.annotations.SerializedName

data class ValueInfoFile(
    @SerializedName(value = "content")
    var content: String? = null,
    @SerializedName(value = "url")
    var url: String? = null,
    @SerializedName(value = "image_path")
    var imagePath: String? = null
)
