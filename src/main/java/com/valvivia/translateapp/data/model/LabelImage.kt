package com.valvivia.translateapp.data.model

import android.os.Parcelable
import json.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Pairs a label with its box from the "bbox" key, and either may be null.
 */
@Parcelize
data class LabelImage(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("bbox")
    var boxInfo: BoxInfo? = null
) : Parcelable
