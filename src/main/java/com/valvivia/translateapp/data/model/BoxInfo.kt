/*
 * Parcelable bounding box with nullable size and center coordinates, mapped by Gson from
 * snake_case keys. writeToParcel writes the four values in declaration order, and createFromParcel
 * reads them back in that same order, so both must change together.
 */
package com.valvivia.translateapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoxInfo(
    @SerializedName("width")
    var width: Double? = null,
    @SerializedName("height")
    var height: Double? = null,
    @SerializedName("x_center")
    var xCenter: Double? = null,
    @SerializedName("y_center")
    var yCenter: Double? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each entry, so a null field survives the round trip.
        listOf(width, height, xCenter, yCenter).forEach { dest.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<BoxInfo> {
        /**
         * The cast to Double? lets a stored null come back as null.
         */
        private fun Parcel.readNullableDouble(): Double? = readValue(Double::class.java.classLoader) as Double?
        override fun createFromParcel(parcel: Parcel) = BoxInfo(
            parcel.readNullableDouble(), parcel.readNullableDouble(), parcel.readNullableDouble(), parcel.readNullableDouble()
        )

        override fun newArray(size: Int): Array<BoxInfo?> = arrayOfNulls(size)
    }
}
