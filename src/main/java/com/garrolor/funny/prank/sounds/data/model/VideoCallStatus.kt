/*
 * Pairs the two call states with lowercase string values.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep

@Keep
enum class VideoCallStatus(val status: String) {
    INCOMING("incoming"),
    ENDCALL("endcall")
}
