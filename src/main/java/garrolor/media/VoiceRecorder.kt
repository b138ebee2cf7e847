/*
 * Sets up a MediaRecorder that writes to recording.mp3 in the app's external music directory, and
 * keeps a start time and a RecordingState beside it. prepareRecorder runs once on construction. It
 * can be called again to replace the recorder with a fresh one, which resets startTime to 0 and
 * state to IDLE.
 */
package garrolor.media

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Environment
import androidx.core.content.ContextCompat
import media.RecordingState
import java.io.File

class VoiceRecorder(val context: Context) {

    companion object {
        /**
         * Computed once for 8 kHz mono 16-bit PCM, the same rate as sampleRate; a negative result
         * means the configuration is not supported.
         */
        val MIN_BUFFER_SIZE = AudioRecord.getMinBufferSize(
            8000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
    }

    var mediaRecorder: MediaRecorder? = null

    var filePath: String? = null

    var startTime: Long = 0

    var state: RecordingState = RecordingState.IDLE

    /** AMR-NB records at 8 kHz, the rate MIN_BUFFER_SIZE is computed for. */
    val sampleRate = 8000

    init {
        prepareRecorder()
    }

    fun prepareRecorder() {
        // getExternalFilesDir may return null, and File then resolves the name with no parent
        // directory.
        val directory = ContextWrapper(context.applicationContext).getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val file = File(directory, "recording.mp3")
        filePath = file.path
        mediaRecorder?.release()
        mediaRecorder = MediaRecorder()
        // The audio source is only configured when recording is permitted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        }
        mediaRecorder?.setOutputFile(filePath)
        startTime = 0
        state = RecordingState.IDLE
    }
}
