/*
 * Holds one recommended app entry, filled by Gson from the JSON keys named in the annotations, and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * handle the seven fields in the same order, so the two must change together.
 */
package com.bg.recommendation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemRecommendedApp(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("rate")
    val rate: Float,
    @SerializedName("size")
    val size: String,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("package_name")
    val packageName: String
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(iconUrl)
        out.writeString(description)
        out.writeFloat(rate)
        out.writeString(size)
        out.writeString(coverUrl)
        out.writeString(packageName)
    }

    companion object CREATOR : Parcelable.Creator<ItemRecommendedApp> {
        override fun createFromParcel(parcel: Parcel): ItemRecommendedApp {
            // Fields are read in the order writeToParcel wrote them, and each !! throws if a
            // string comes back null.
            return ItemRecommendedApp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemRecommendedApp?> {
            return arrayOfNulls(size)
        }
    }
}
