package helper

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * The preview screen's video player. initPlayer makes a new one (the screen then hands it to its
 * PlayerView); pause, resume and release follow the screen's lifecycle.
 */
class PreviewPlayerViewModel(private val context: Context) {
    /** True: the player reads local files and content uris as well as http(s); false: http(s) only. */
    var useDefaultDataSource = false

    var player: SimpleExoPlayer? = null
        private set

    fun initPlayer() {
        player?.release()
        val dataSource = if (useDefaultDataSource) DefaultDataSourceFactory(context) else DefaultHttpDataSource.Factory()
        player = SimpleExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(dataSource)).build()
    }

    fun play(url: String) {
        player?.run {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    fun release() {
        player?.release()
        player = null
    }
}
