package com.valvivia.translateapp.data.model

import android.os.Parcelable
import json.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so check each before use.
 */
@Parcelize
data class BoxInfo(
    @SerializedName("width")
    var width: Double? = null,
    @SerializedName("height")
    var height: Double? = null,
    @SerializedName("x_center")
    var xCenter: Double? = null,
    @SerializedName("y_center")
    var yCenter: Double? = null
) : Parcelable
