/*
 * Lists three slides, each holding a raw resource id. It makes the enum Parcelable by writing the
 * constant's name and reading that name back through valueOf.
 */
package com.garrolor.funny.prank.sounds.ui.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garrolor.funny.prank.sounds.R

@Keep
enum class PremiumLottie(val res: Int) : Parcelable {
    PL_1(R.raw.slide1),
    PL_2(R.raw.slide2),
    PL_3(R.raw.slide3);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PremiumLottie> {
        override fun createFromParcel(parcel: Parcel): PremiumLottie {
            // This throws if the stored name is null or matches no constant, so renaming a
            // constant breaks any parcels already written.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PremiumLottie?> {
            return arrayOfNulls(size)
        }
    }
}
