package playback

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays a caller's video file in a PlayerView. playerListener is told each time the player is ready
 * to play.
 */
class PlayerController(private val context: Context) {
    var player: SimpleExoPlayer? = null

    var playerListener: () -> Unit = {}

    fun playVideo(path: String, view: PlayerView) {
        player?.release()
        val exoPlayer = SimpleExoPlayer.Builder(context).build()
        player = exoPlayer
        view.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) playerListener()
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(path))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
}
