/*
 * Runs on a worker thread as a Runnable that feeds the extractor's compressed samples into the
 * codec and drains the decoded PCM in the same loop. It keeps the largest absolute sample of each
 * slice of interleaved samples. The codec and extractor are released in finally even when decoding
 * throws, so an instance runs once. The duration comes from the count of decoded samples.
 */
package waveform

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import java.nio.ByteOrder

/**
 * Decodes the extractor's track with [codec] (configured and started) to 16-bit PCM and keeps the
 * peak of each slice. [expectedBytes] is the PCM size the track's format announces. The waveform is
 * handed to [listener] on [handler]; onComplete follows on this thread.
 */
class WaveformDecoder(
    private val codec: MediaCodec,
    private val extractor: WaveformData.Extractor,
    private val listener: WaveformData.Extractor.Listener,
    private val expectedBytes: Float,
    private var outputFormat: MediaFormat,
    private val handler: Handler,
) : Runnable {

    override fun run() {
        val media = extractor.extractor
        media.selectTrack(extractor.trackIndex)
        // The 16000 Hz and mono defaults apply only when the format lacks these keys. They are
        // read once, before decoding starts.
        val sampleRate = outputFormat.intOr(MediaFormat.KEY_SAMPLE_RATE, 16000)
        val channels = outputFormat.intOr(MediaFormat.KEY_CHANNEL_COUNT, 1)
        // One slice per SLICE_MILLIS of sound, whatever the channel count
        val samplesPerSlice = maxOf(1, sampleRate * channels * SLICE_MILLIS / 1000)
        // The capacity is only a presize, at least 16. For example, 44100 Hz stereo gives 4410
        // samples per slice, so 1,764,000 bytes / 2 / 4410 + 1 = 201.
        val peaks = ArrayList<Int>(maxOf(16, (expectedBytes / 2 / samplesPerSlice).toInt() + 1))
        var peak = 0
        var inSlice = 0
        var samples = 0L
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var outputDone = false
        try {
            while (!outputDone) {
                if (!inputDone) {
                    // Input is fed until the extractor runs dry, then one empty END_OF_STREAM
                    // buffer is queued. A timeout just moves on to draining output.
                    val index = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        val size = media.readSampleData(codec.getInputBuffer(index)!!, 0)
                        if (size < 0) {
                            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(index, 0, size, media.sampleTime, 0)
                            media.advance()
                        }
                    }
                }
                val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (index >= 0) {
                    // Only offset to offset+size of the buffer is read, as little-endian shorts.
                    val pcm = codec.getOutputBuffer(index)!!.order(ByteOrder.LITTLE_ENDIAN)
                    pcm.position(info.offset)
                    pcm.limit(info.offset + info.size)
                    val shorts = pcm.asShortBuffer()
                    while (shorts.hasRemaining()) {
                        peak = maxOf(peak, Math.abs(shorts.get().toInt()))
                        samples++
                        if (++inSlice == samplesPerSlice) {
                            // Slices are counted across output buffers, so one slice can span two
                            // buffers.
                            peaks.add(peak)
                            peak = 0
                            inSlice = 0
                        }
                    }
                    codec.releaseOutputBuffer(index, false)
                    // Only a buffer carrying END_OF_STREAM ends the loop; otherwise it exits only
                    // by an exception.
                    outputDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outputFormat = codec.outputFormat
                }
            }
            // A partial last slice still gets its peak, so 120 ms of sound gives three peaks.
            if (inSlice > 0) peaks.add(peak)
        } finally {
            codec.stop()
            codec.release()
            media.release()
        }
        // The sample count over rate times channels gives the duration. For example, 88200 samples
        // at 44100 Hz stereo gives 1000 ms.
        val data = WaveformData(peaks.toIntArray(), SLICE_MILLIS, (samples * 1000 / (sampleRate * channels)).toInt())
        // onReady is posted, but onComplete runs directly on this thread, so onComplete may run
        // before onWaveformReady.
        handler.post { listener.onWaveformReady(data) }
        listener.onComplete()
    }

    private fun MediaFormat.intOr(key: String, default: Int) =
        if (containsKey(key)) getInteger(key) else default

    companion object {
        const val SLICE_MILLIS = 50
        private const val TIMEOUT_US = 10_000L
    }
}
