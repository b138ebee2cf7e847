/*
 * Holds one call character, with its name, avatar and video paths, duration and tracking text;
 * Parcelable, with location LOCAL or REMOTE.
 */
package com.garrolor.funny.prank.sounds.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CallModel(
    var id : Int ,
    var name: String,
    var avatar: String,
    var video: String,
    var duration: Long = 0,
    var location: String = REMOTE,
    var tracking: String
) : Parcelable {
    companion object {
        const val LOCAL: String = "local"
        const val REMOTE: String = "remote"
    }
}
