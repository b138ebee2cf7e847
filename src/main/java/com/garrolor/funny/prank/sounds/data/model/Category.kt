/*
 * Holds one category that Gson parses from the JSON keys named in its annotations, together with
 * its list of items, and lets Android pass it between components as a Parcelable. A Parcel stores
 * no field names, so writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. The nested items are written by each GarroLor's own writeToParcel and read back
 * through GarroLor.CREATOR.
 */
package com.garrolor.funny.prank.sounds.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class Category(
    @SerializedName("category_id") val categoryId: Int?=null,
    @SerializedName("name_category") val categoryName: String?=null,
    @SerializedName("new_category") var isNew: Boolean = false,
    @SerializedName("is_event") var isEvent: Boolean = false,
    @SerializedName("image_url_category") val imageUrlCategory: String?= null,
    @SerializedName("show_in_notification") val showInNotification: Boolean = false,
    @SerializedName("items_category") val itemsCategory: List<GarroLor>
) : Parcelable {
    /**
     * A leading 0 means the id was null, so the second readInt is skipped; any other flag means
     * the id follows it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        // items are stored as a count followed by each item's own parcel data
        parcel.readInt().let { size ->
            val items = ArrayList<GarroLor>(size)
            repeat(size) {
                items.add(GarroLor.CREATOR.createFromParcel(parcel))
            }
            items
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag comes before the id: id 5 is written as 1 then 5, and a null id as a
        // single 0, which the constructor's check expects.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(categoryName)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isEvent) 1 else 0)
        parcel.writeString(imageUrlCategory)
        parcel.writeInt(if (showInNotification) 1 else 0)
        // The count goes first so the constructor knows how many items to read; an empty list
        // writes just 0.
        parcel.writeInt(itemsCategory.size)
        for (horn in itemsCategory) {
            horn.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
