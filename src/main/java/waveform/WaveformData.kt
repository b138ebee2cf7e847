package waveform

import android.media.MediaExtractor
import android.media.MediaFormat

/**
 * A decoded sound's loudness: one peak (0..32767) per slice of [sliceMillis], over [durationMillis].
 */
class WaveformData(val peaks: IntArray, val sliceMillis: Int, val durationMillis: Int) {

    /** Opens [path] and finds its first audio track. */
    class Extractor(path: String) {
        val extractor = MediaExtractor().apply { setDataSource(path) }
        val trackIndex = (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        } ?: 0

        interface Listener {
            /** The waveform is built; called on the handler's thread. */
            fun onWaveformReady(waveformData: WaveformData)

            /** Decoding has ended; called on the decoding thread. */
            fun onComplete()
        }
    }
}
