/*
 * Detected label paired with an optional bounding box, mapped by Gson and Parcelable. The box is
 * written after a 0/1 presence flag and read back through BoxInfo's creator only when that flag is
 * nonzero, so the write and read order must stay matched.
 */
package com.valvivia.translateapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LabelImage(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("bbox")
    var boxInfo: BoxInfo? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // The flag lets createFromParcel skip a box that was never written.
        dest.writeInt(if (boxInfo == null) 0 else 1)
        boxInfo?.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LabelImage> {
        override fun createFromParcel(parcel: Parcel) = LabelImage(
            parcel.readString(),
            if (parcel.readInt() == 0) null else BoxInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LabelImage?> = arrayOfNulls(size)
    }
}
