/*
 * Implements VolumeController by forwarding to the AudioManager held by the given AudioController.
 * Reads and absolute sets target the music stream, so getVolume and setVolume share the scale
 * capped by getMaxVolume.
 */
package app.loader

import garrolor.media.AudioController
import android.media.AudioManager

class AudioVolumeController(private val audioManagerHelper: AudioController) : VolumeController {

    override fun getMaxVolume(): Int {
        return audioManagerHelper.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun adjustVolume(direction: Int) {
        // Adjusts the system-chosen stream rather than STREAM_MUSIC.
        audioManagerHelper.audioManager.adjustVolume(direction, AudioManager.FLAG_SHOW_UI)
    }

    override fun getVolume(): Int {
        return audioManagerHelper.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * FLAG_PLAY_SOUND asks the system to play its volume-change sound once the new level is set.
     */
    override fun setVolume(volume: Int) {
        audioManagerHelper.audioManager
            .setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
    }
}
