package garrolor.media

import android.media.MediaPlayer

/** Marks the player prepared and reports a successful load. */
class PreparedListener(private val player: GarroLorPlayer, private val onLoaded: (Boolean) -> Unit) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        player.isPrepared = true
        onLoaded(true)
    }
}
