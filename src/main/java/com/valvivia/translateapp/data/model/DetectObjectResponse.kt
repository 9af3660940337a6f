/*
 * Wrapper whose JSON "value" field holds the object-detection result.
 */
package com.valvivia.translateapp.data.model

import com.google.gson.annotations.SerializedName

data class DetectObjectResponse(
    @SerializedName("value")
    var valueObjectDetect: ValueObjectDetect? = null
)
