/*
 * Names call-length buckets, each with a range label from "0-5s" to ">45s".
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep

@Keep
enum class CallTime(val time: String) {
    FIVE("0-5s"),
    TEN("5-10s"),
    TWENTY("10-20s"),
    THIRTY("20-30s"),
    FORTY_FIVE("30-45s"),
    OVER_FORTY_FIVE(">45s")
}
