/*
 * Gson wrapper that maps the nested JSON value object to a nullable ValueInfoFile.
 */
package com.valvivia.translateapp.data.model

import com.google.gson.annotations.SerializedName

data class TranslateFileResponse(
    @SerializedName(value = "value")
    var valueInfoFile: ValueInfoFile? = null
)
