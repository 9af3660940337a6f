/*
 * Carries an image URL and an optional detection result between Android components as a
 * Parcelable. writeToParcel writes the URL, then a presence flag, then the detection fields; the
 * Parcel constructor, reached through CREATOR, must read them back in that same order.
 */
package com.valvivia.translateapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.valvivia.translateapp.data.model.ValueObjectDetect

data class ImagePreviewDetectInfo(var imageUrl: String? = null, var valueObjectDetect: ValueObjectDetect? = null) :
    Parcelable {
    // A leading int marks whether a ValueObjectDetect follows (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ValueObjectDetect.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // Copied to a local so the non-null smart cast holds for the mutable property.
        val detect = valueObjectDetect
        if (detect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the detection inline with no class name, so the reader calls
            // ValueObjectDetect.CREATOR directly.
            detect.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for the Android framework to find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ImagePreviewDetectInfo> {
        override fun createFromParcel(parcel: Parcel): ImagePreviewDetectInfo {
            return ImagePreviewDetectInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImagePreviewDetectInfo?> {
            return arrayOfNulls(size)
        }
    }


}
