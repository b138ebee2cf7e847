package garrolor.media

import android.media.MediaPlayer

/** A failed load or playback: the player is no longer prepared and the caller's onError runs. */
class ErrorListener(private val onError: Runnable, private val player: GarroLorPlayer) :
    MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        player.isPrepared = false
        onError.run()
        return true
    }
}
