/*
 * Holds the detections list that Gson parses and makes it Parcelable by hand, so it can pass
 * through an Android Parcel. writeToParcel and createFromParcel must stay in step: first a
 * presence flag, then the element count, then each element in the same order.
 */
package com.valvivia.translateapp.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValueObjectDetect(
    @SerializedName(value = "detections")
    var labelImage: List<LabelImage>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val tmpLabelImage = labelImage
        if (tmpLabelImage == null) {
            // A flag of 0 marks a null list, so reading restores null rather than an empty list.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tmpLabelImage.size)
            tmpLabelImage.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ValueObjectDetect> {
        override fun createFromParcel(parcel: Parcel): ValueObjectDetect {
            return ValueObjectDetect(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<LabelImage>(size)
                    repeat(size) {
                        list.add(LabelImage.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<ValueObjectDetect?> {
            return arrayOfNulls(size)
        }
    }
}
