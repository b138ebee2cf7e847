/*
 * Pairs a Category with a mutable checked flag and makes the pair Parcelable. The category's
 * fields are written inline by its own writeToParcel and the flag comes last, so reading calls
 * Category.CREATOR first and takes the flag after it.
 */
package com.garrolor.funny.prank.sounds.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoryItem(
    val category: Category,
    var isChecked: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Category.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem {
            return CategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
