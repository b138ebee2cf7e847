/*
 * Runs when waveform data for the decoded effect file is ready. It swaps the loading layout for
 * the player, starts playing the file and seeks to the previous progress. Afterwards it syncs the
 * visualizer and current-time label, and completion hides the loading view on the UI thread.
 */
package app.sounds.effects

import androidx.core.view.isVisible
import app.ui3.ImageLoader
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.createsound.PreviewAudioFragment
import utils.formatTime
import waveform.WaveformData

class PlayerCallback(
    val fragment: PreviewAudioFragment,
    val audioPath: String,
) : WaveformData.Extractor.Listener {
    override fun onWaveformReady(waveformData: WaveformData) {
        fragment.binding.layoutLoading.root.isVisible = false
        fragment.binding.layoutPlayer.visualizer.setData(waveformData)
        fragment.binding.layoutPlayer.root.isVisible = true

        fragment.audioPlayer.play(audioPath)
        fragment.audioPlayer.mediaPlayer?.start()
        ImageLoader.loadWithVersionSignature(fragment.binding.layoutPlayer.ivPlayOrPause, R.drawable.ic_pause)
        fragment.startPlayback()

        val duration = fragment.audioPlayer.duration
        // playbackProgress is a fraction of the duration; for example, 0.5 with a duration of 8000
        // seeks to 4000.
        fragment.audioPlayer.mediaPlayer?.seekTo((fragment.playbackProgress * duration).toLong().toInt())
        fragment.binding.layoutPlayer.visualizer.setPosition(fragment.audioPlayer.currentPosition)
        fragment.binding.layoutPlayer.txtCurrentTime.text = formatTime(fragment.audioPlayer.currentPosition)
    }

    override fun onComplete() {
        // If the fragment has no activity, the hide is skipped.
        fragment.activity?.runOnUiThread(HideLoadingRunnable(fragment))
    }
}
