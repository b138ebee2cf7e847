/*
 * Formats milliseconds as minutes and seconds and drops leftover milliseconds, so 1999 gives
 * "00:01".
 */
package utils

import java.util.Locale

/** Milliseconds as "mm:ss", e.g. 65000 gives "01:05". */
fun formatTime(millis: Int): String = millis.toLong().formatTime()

fun Long.formatTime(): String {
    val seconds = this / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
