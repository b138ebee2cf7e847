/*
 * Wraps a single player that is built on first use. playSampleAudio swaps its media item for the
 * raw resource's URI, then prepares and plays it. A new sample therefore replaces whatever is
 * playing, and every listener attaches to that same player.
 */
package w9

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource

/** Plays the welcome screen's sample sounds, one at a time; listeners get the player's state. */
class SoundPlayer(context: Context) {
    /**
     * Any first call builds the player, including addListener or stop.
     */
    private val player by lazy { SimpleExoPlayer.Builder(context).build() }

    fun addListener(listener: Player.Listener) = player.addListener(listener)

    fun removeListener(listener: Player.Listener) = player.removeListener(listener)

    fun stop() = player.stop()

    fun playSampleAudio(sound: Int) {
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(sound)))
        player.prepare()
        player.play()
    }
}
