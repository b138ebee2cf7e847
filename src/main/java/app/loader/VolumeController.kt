/*
 * A contract for reading, setting and stepping an audio volume level.
 */
package app.loader

interface VolumeController {
    fun getMaxVolume(): Int
    fun adjustVolume(direction: Int)
    fun getVolume(): Int
    fun setVolume(volume: Int)
}
