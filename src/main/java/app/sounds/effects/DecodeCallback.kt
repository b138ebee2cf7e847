/*
 * Decodes the temporary effect file into waveform data and starts a WaveformDecoder on a new
 * thread with a MediaCodec decoder configured for the file's first reported track. A
 * PlayerCallback for the same path receives the result, and a main-looper handler is passed along
 * with it.
 */
package app.sounds.effects

import analytics2.CommonUtils
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import callbacks.ResultCallback
import com.garrolor.funny.prank.sounds.ui.createsound.PreviewAudioFragment
import waveform.WaveformData
import waveform.WaveformDecoder

class DecodeCallback(
    val fragment: PreviewAudioFragment,
) : ResultCallback {
    override fun execute() {}

    override fun onSuccess() {
        val path = CommonUtils.getTempEffectPath(fragment.requireContext())

        val waveformExtractor = WaveformData.Extractor(path)
        val playerCallback = PlayerCallback(fragment, path)
        val handler = Handler(Looper.getMainLooper())

        val format = waveformExtractor.extractor.getTrackFormat(waveformExtractor.trackIndex)
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME) ?: "")
        codec.configure(format, null, null, 0)

        val outputFormat = codec.outputFormat
        // This is the estimated decoded size in bytes: duration in microseconds divided by
        // 1,000,000, times channels, times sample rate, times 2 bytes per sample. For example, 3 s
        // of mono audio at 16000 Hz gives 96000 bytes.
        val expectedBytes = (format.getLong(MediaFormat.KEY_DURATION).toFloat() / 1000000f *
            format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) *
            format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * 2)

        // The codec is started before the worker thread receives it.
        codec.start()

        Thread(WaveformDecoder(codec, waveformExtractor, playerCallback, expectedBytes, outputFormat, handler)).start()
    }
}
