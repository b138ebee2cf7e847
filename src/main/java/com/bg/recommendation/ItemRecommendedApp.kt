package com.bg.recommendation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tc.b_2

/**
 * writeToParcel and createFromParcel must keep the same field order: title, iconUrl, description,
 * rate, size, coverUrl, packageName. Adding a field means changing both at once.
 */
@Keep
data class ItemRecommendedApp(
    @b_2("title")
    val title: String,
    @b_2("icon_url")
    val iconUrl: String,
    @b_2("description")
    val description: String,
    @b_2("rate")
    val rate: Float,
    @b_2("size")
    val size: String,
    @b_2("cover_url")
    val coverUrl: String,
    @b_2("package_name")
    val packageName: String
): Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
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
        /**
         * Every readString() result is asserted non-null, so a parcel with a null string throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): ItemRecommendedApp {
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
