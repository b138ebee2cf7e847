/*
 * Plays one sound at a time through a single MediaPlayer, either streamed from the data host with
 * an auth token or read from a local path. Both loaders release the old player, build a new one,
 * attach listeners and prepare asynchronously, reporting back through onLoaded or onError. The
 * other methods act on whichever player the last load created and do nothing when none exists.
 */
package garrolor.media

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import app.service.DataHost
import auth.TokenProvider

class GarroLorPlayer(val context: Context) {

    var mediaPlayer: MediaPlayer? = null
    var isPrepared: Boolean = false
    var isPaused = false
    val vibrator = VibratorController(context)
    /**
     * Read once when the player is built; every later stream request reuses this token.
     */
    val authToken = TokenProvider(context).token()

    fun play(url: String, onLoaded: (Boolean) -> Unit, onError: Runnable) {
        // Each call releases any earlier MediaPlayer, then creates a new one.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }

        mediaPlayer?.setOnErrorListener(ErrorListener(onError, this))

        // The url argument is appended as a path under the data host's address.
        val uri = Uri.parse(DataHost.url(url))
        val headers = mapOf(
            "Accept" to "application/vnd.github.v3.raw",
            "Authorization" to "token $authToken"
        )

        mediaPlayer?.setDataSource(context, uri, headers)
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener(
            PreparedListener(this, onLoaded)
        )
    }

    /**
     * The local-file form of play, for the user's own recordings: the path is read as it is.
     */
    fun setMediaPlayerSource(path: String, onLoaded: (Boolean) -> Unit, onError: Runnable) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        mediaPlayer?.setOnErrorListener(ErrorListener(onError, this))
        // Unlike play, a bad local path is caught here: onError runs and no preparation starts.
        try {
            mediaPlayer?.setDataSource(path)
        } catch (e: Exception) {
            e.printStackTrace()
            onError.run()
            return
        }
        mediaPlayer?.setOnPreparedListener(PreparedListener(this, onLoaded))
        mediaPlayer?.prepareAsync()
    }

    fun setLooping(isLooping: Boolean) {
        mediaPlayer?.isLooping = isLooping
    }

    fun resume() {
        if (mediaPlayer != null) {
            mediaPlayer?.start()
            // The completion listener is attached again on every resume, replacing the earlier
            // one.
            mediaPlayer?.setOnCompletionListener(
                CompletionListener(this)
            )
        }
    }

    fun stop() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
        }
    }

    fun restart() {
        isPrepared = false
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.prepareAsync()
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }
}
