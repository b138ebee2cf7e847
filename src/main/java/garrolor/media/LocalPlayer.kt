/*
 * Plays a local audio file in a loop with one MediaPlayer, preparing it synchronously. play
 * releases any earlier player first, and start, pause and stop then act on the current one.
 */
package garrolor.media

import android.media.AudioManager
import android.media.MediaPlayer

class LocalPlayer {

    var mediaPlayer: MediaPlayer? = null

    /**
     * A playing player is stopped before it is released, and the field is then nulled so later
     * calls find no player.
     */
    fun release() {
        if (mediaPlayer == null) {
            return
        }
        if (isPlaying) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun play(path: String) {
        try {
            release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
            }
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.isLooping = true
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Read as properties by the preview and recording screens; 0 or false when no player exists.
    val currentPosition: Int get() = mediaPlayer?.currentPosition ?: 0

    val duration: Int get() = mediaPlayer?.duration ?: 0

    val isPlaying: Boolean get() = mediaPlayer?.isPlaying ?: false

    fun start() {
        mediaPlayer?.start()
    }

    fun resume() = start()

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stop() {
        mediaPlayer?.stop()
    }
}
