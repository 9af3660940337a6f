/*
 * Holds one result entry, made of an optional id, bitmap and text plus a VOLUMN_TYPE state, and
 * moves it through an Android Parcel. writeToParcel and createFromParcel must keep the same field
 * order: id flag, id, bitmap, content, state name.
 */
package com.valvivia.translateapp.domain.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResultObjectInfo (
    var id: Int? = null,
    var imageBitmap: Bitmap? = null,
    var content: String? = null,
    var isAudio: VOLUMN_TYPE = VOLUMN_TYPE.PREPARE
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResultObjectInfo> {
        override fun createFromParcel(parcel: Parcel): ResultObjectInfo {
            // The flag is read first, so [1, 42] gives id 42 and [0] gives null. The state is
            // restored by name, so renaming a constant breaks older parcels.
            return ResultObjectInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ResultObjectInfo::class.java.classLoader),
                parcel.readString(),
                VOLUMN_TYPE.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ResultObjectInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the id; a missing id is written as a single 0
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeParcelable(imageBitmap, flags)
        parcel.writeString(content)
        parcel.writeString(isAudio.name)
    }
}
