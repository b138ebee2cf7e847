package garrolor.media

import android.media.MediaPlayer

/**
 * A sound that played to its end starts again while the player is not paused (a held button, or
 * a timer's sound with loop on); a paused player is prepared again, ready for the next press.
 */
class CompletionListener(private val player: GarroLorPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        if (player.isPaused) {
            player.restart()
        } else {
            mp?.start()
        }
    }
}
