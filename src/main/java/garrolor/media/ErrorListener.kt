package garrolor.media

import android.media.MediaPlayer

/** A failed load or playback: the player is no longer prepared and the caller's runnable runs. */
class ErrorListener(private val runnable: Runnable, private val player: GarroLorPlayer) :
    MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        player.isPrepared = false
        runnable.run()
        return true
    }
}
