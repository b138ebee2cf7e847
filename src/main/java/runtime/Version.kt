/*
 * A comparable version fixed at 1.8.10 for every instance, with CURRENT as a shared one; all
 * instances compare and hash equal.
 */
package runtime

class Version : Comparable<Version> {
    val major: Int
    val minor: Int
    val patch: Int

    private val versionCode: Int

    init {
        this.major = 1
        this.minor = 8
        this.patch = 10
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: 1.8.10" }
        // Packs one byte per part, so 1.8.10 gives 65536 + 2048 + 10 = 67594. The 0..255 check
        // keeps the parts from overlapping and keeps compareTo's subtraction from overflowing.
        this.versionCode = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int {
        return this.versionCode - other.versionCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        return this.versionCode == other.versionCode
    }

    override fun hashCode(): Int {
        return versionCode
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object{
        val CURRENT = Version()
    }
}
