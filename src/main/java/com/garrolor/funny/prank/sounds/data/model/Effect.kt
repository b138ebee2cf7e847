/*
 * Holds an effect's id, source string, optional title and optional changeVoice value. equals and
 * hashCode both use all four fields, and a null title or changeVoice hashes as 0. Two effects with
 * equal fields therefore count as equal and produce the same hash, so hash-based collections treat
 * them as duplicates.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep

@Keep
data class Effect(
    var id: Int,
    var src: String,
    var title: String?,
    var changeVoice: String?
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + src.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (changeVoice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Effect(id=$id, src=$src, title=$title, changeVoice=$changeVoice)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Effect) return false

        if (id != other.id) return false
        if (src != other.src) return false
        if (title != other.title) return false
        if (changeVoice != other.changeVoice) return false

        return true
    }
}
