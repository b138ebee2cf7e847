package media

import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager

/** Rings the phone's ringtone on a loop through the shared player holder, which keeps the player. */
class Ringer(private val context: Context, private val holder: MediaPlayerHolder) {
    fun start() {
        holder.player?.release()
        holder.player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            ?.apply {
                isLooping = true
                start()
            }
    }

    fun stop() {
        holder.player?.takeIf { it.isPlaying }?.pause()
    }
}
