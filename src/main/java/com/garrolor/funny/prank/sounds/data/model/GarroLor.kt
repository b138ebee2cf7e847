/*
 * Describes one item parsed by Gson: nullable id, name, image URL, sound URL and play count, all
 * kept as strings, plus lock and new flags. As a Parcelable it writes these values in a fixed
 * order, and the Parcel constructor reads them back in that same order. Category depends on this
 * order to nest its items inside its own parcel.
 */
package com.garrolor.funny.prank.sounds.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GarroLor(
    @SerializedName("id") val id: String?=null,
    @SerializedName("name") val name: String?=null,
    @SerializedName("image_url") val imageUrl: String?=null,
    @SerializedName("sound_url") val soundUrl: String?=null,
    @SerializedName("is_lock") var isLock: Boolean = false,
    @SerializedName("is_new") var isNew: Boolean = false,
    @SerializedName("plays") var plays: String?=null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(soundUrl)
        // Booleans are written as the ints 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (isLock) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(plays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarroLor> {
        override fun createFromParcel(parcel: Parcel): GarroLor {
            return GarroLor(parcel)
        }

        override fun newArray(size: Int): Array<GarroLor?> {
            return arrayOfNulls(size)
        }
    }
}
