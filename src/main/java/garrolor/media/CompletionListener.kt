package garrolor.media

import android.media.MediaPlayer

/** A sound that played to its end is prepared again, ready for the next press. */
class CompletionListener(private val player: GarroLorPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        player.restart()
    }
}
