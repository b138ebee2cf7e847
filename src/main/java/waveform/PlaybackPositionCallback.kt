/*
 * Sends each media playback state change to the waveform view. The position is converted from Long
 * to Int, and 0 is used when the state is null.
 */
package waveform

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.garrolor.funny.prank.sounds.wave.view.WaveFormView

class PlaybackPositionCallback(
    val waveFormView: WaveFormView
) : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        waveFormView.setPosition(
            state?.position?.toInt() ?: 0
        )
    }
}
