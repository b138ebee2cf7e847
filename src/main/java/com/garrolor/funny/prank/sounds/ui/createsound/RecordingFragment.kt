/*
 * Records a voice clip and lets the user replay it, retry it or move on to the preview screen. The
 * recorder session's state (IDLE, RECORDING, COMPLETED) decides what the main button does: start
 * recording, stop it, or play and pause the take through the local player. While recording, a
 * runnable on the main looper refreshes the timer and the waveform, and it ends the take at the 30
 * second mark. Retry, back, next, the automatic stop and view teardown all go through
 * stopRecording. The preview screen receives the fixed recording.mp3 path in the app's external
 * Music folder.
 */
package com.garrolor.funny.prank.sounds.ui.createsound

import android.Manifest
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.ui2.BaseViewBindingFragment
import app.ui3.loadWithVersionSignature
import app.ui3.logEvent
import app.ui3.navigate
import app.ui3.navigateUp
import app.ui3.onBackPressed
import app.ui3.setupToolbarBack
import app.ui3.show
import app.ui3.showBottomAd
import app.ui3.showToast
import garrolor.media.LocalPlayer
import media.RecordingState
import garrolor.media.VoiceRecorder
import com.garrolor.funny.prank.sounds.R
import org.koin.android.ext.android.get
import utils.formatTime
import app.binding.FragmentRecordingBinding
import java.io.File
import java.util.concurrent.TimeUnit

class RecordingFragment : BaseViewBindingFragment<FragmentRecordingBinding>(), View.OnClickListener {

    companion object {
        /**
         * Fed to the waveform when the session has no recorder, so a tick still adds a flat
         * sample.
         */
        const val NO_AMPLITUDE = 0

        /** How often the timer and the live waveform are refreshed, in ms. */
        const val TIMER_INTERVAL = 100L
    }

    /**
     * The player and the recorder are fetched from Koin on first use, not when the fragment is
     * built.
     */
    private val playbackLazy = lazy { get<LocalPlayer>() }

    private val sessionLazy = lazy { get<VoiceRecorder>() }

    fun getPlaybackController() = playbackLazy.value

    fun getRecordingSession() = sessionLazy.value

    override fun createBinding(): FragmentRecordingBinding {
        return FragmentRecordingBinding.inflate(layoutInflater)
    }

    /**
     * Bound to the main looper so that timerRunnable may update views; stopRecording clears its
     * posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True once the recording file has been passed to the player's play, so later taps only pause
     * or resume. Retry, back and view teardown reset it, so the next playback opens the file
     * again.
     */
    private var pathInitialized = false

    /**
     * Runs on the main looper and re-posts itself every TIMER_INTERVAL ms until stopRecording
     * removes it.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            // startTime is set when recording starts; for example, a start at 10,000 ms and a
            // current time of 12,500 ms show 2,500 ms on the timer.
            val elapsedMillis = System.currentTimeMillis() - getRecordingSession().startTime
            binding.tvTimer.text =
                context?.getString(R.string.text_limit_time_format, elapsedMillis.formatTime())
            binding.visualizer.add(
                getRecordingSession().mediaRecorder?.maxAmplitude ?: NO_AMPLITUDE,
                getRecordingSession().sampleRate
            )
            // The next tick is queued before the limit check, and stopRecording removes it again
            // when the limit is reached.
            handler.postDelayed(this, TIMER_INTERVAL)
            // Recording stops on its own at the 30 second mark and opens the preview
            if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - getRecordingSession().startTime) % 60 == 30L) {
                stopRecording()
                getPlaybackController().release()
                resetRecordingUi()
                // This is the same fixed file name that the Next button sends, under the app's
                // external Music folder.
                val filePath =
                    File(ContextWrapper(requireContext().applicationContext).getExternalFilesDir(Environment.DIRECTORY_MUSIC), "recording.mp3").path
                val extras = Bundle().apply {
                    putString("filePath", filePath)
                }
                navigate(R.id.previewAudioFragment, extras)
            }
        }
    }

    /**
     * The toolbar back button and the system back button share handleBack.
     */
    override fun initListeners() {
        binding.ivRecoding.setOnClickListener(this)
        binding.ivRetry.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        setupToolbarBack { handleBack() }
        onBackPressed { handleBack() }
    }

    override fun initView() {
        showBottomAd(binding.banner, "cls_banner_create")
        logEvent("osv_recording_sound")
        binding.tvTimer.apply {
            text = context?.getString(R.string.time_create_default)
            show()
        }
    }

    /**
     * Before leaving, this stops and clears the recorder, releases the player and resets the state
     * to IDLE, then pops the screen.
     */
    fun handleBack() {
        stopRecording()
        getPlaybackController().release()
        resetRecordingUi()
        logEvent("click_back_in_recording_screen")
        navigateUp()
    }

    override fun initData() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivRecoding -> {
                // Without RECORD_AUDIO the tap only asks for the permission (request code 10), and
                // the user must tap again after granting it.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requireActivity().requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 10)
                    return
                }
                when (getRecordingSession().state) {
                    RecordingState.IDLE -> {
                        logEvent("click_button_start_record")
                        getRecordingSession().apply {
                            // stopRecording sets the recorder to null, so a new take after a retry
                            // rebuilds it with prepareRecorder.
                            if (mediaRecorder == null) prepareRecorder()
                            if (state == RecordingState.IDLE) {
                                try {
                                    mediaRecorder?.prepare()
                                    mediaRecorder?.start()
                                    // startTime is set only after start() succeeds, so the timer
                                    // counts from the real start.
                                    startTime = System.currentTimeMillis()
                                    state = RecordingState.RECORDING
                                } catch (e: Exception) {
                                    // Nothing records: the recorder is dropped and the screen stays idle.
                                    e.printStackTrace()
                                    mediaRecorder?.release()
                                    mediaRecorder = null
                                    return
                                }
                            }
                        }
                        binding.ivRecoding.loadWithVersionSignature(R.drawable.ic_stop)
                        // The first tick runs at once, then every TIMER_INTERVAL ms.
                        handler.post(timerRunnable)
                        binding.apply {
                            tvRecordHere.visibility = View.INVISIBLE
                            ivRetry.visibility = View.VISIBLE
                            ivNext.visibility = View.VISIBLE
                            ivDefaultRecord.visibility = View.GONE
                        }
                    }

                    RecordingState.RECORDING -> {
                        logEvent("click_button_stop_record")
                        // This leaves the state COMPLETED with the recorder released, so the next
                        // tap plays the take.
                        stopRecording()
                    }

                    RecordingState.COMPLETED -> {
                        if (!pathInitialized) {
                            // context is null when the fragment is detached, and the tap is then
                            // ignored.
                            val context = context ?: return
                            val filePath =
                                File(
                                    ContextWrapper(context.applicationContext).getExternalFilesDir(
                                        Environment.DIRECTORY_MUSIC
                                    ), "recording.mp3"
                                ).path
                            getPlaybackController().play(filePath)
                            pathInitialized = true
                        }
                        // Whether the player reports that it is playing decides between pause and
                        // resume, and the icon shows what the next tap will do.
                        if (getPlaybackController().isPlaying) {
                            logEvent("click_button_pause_record")
                            getPlaybackController().pause()
                            binding.ivRecoding.loadWithVersionSignature(R.drawable.ic_play)
                        } else {
                            logEvent("click_button_play_record")
                            binding.ivRecoding.loadWithVersionSignature(R.drawable.ic_pause)
                            getPlaybackController().resume()
                        }
                    }
                }
            }

            // Discards the take: afterwards the state is IDLE, so the main button starts a new
            // recording.
            R.id.ivRetry -> {
                logEvent("click_button_retry")
                stopRecording()
                getPlaybackController().release()
                resetRecordingUi()
            }

            R.id.ivNext -> {
                logEvent("click_button_next")
                // Nothing has been recorded yet, so there is no file to preview.
                if (getRecordingSession().state == RecordingState.IDLE) {
                    showToast(context?.getString(R.string.title_please_record) ?: "")
                    return
                }
                stopRecording()
                // Set even when stopRecording found no active recorder.
                getRecordingSession().state = RecordingState.COMPLETED
                val filePath =
                    File(
                        ContextWrapper(requireContext().applicationContext).getExternalFilesDir(
                            Environment.DIRECTORY_MUSIC
                        ), "recording.mp3"
                    ).path
                val extras = Bundle().apply { putString("filePath", filePath) }
                navigate(R.id.previewAudioFragment, extras)
            }

        }
    }

    override fun onDestroyView() {
        // A take in progress ends with its view: the timer stops, the recorder is stopped and released.
        stopRecording()
        super.onDestroyView()
        // Forced to IDLE after teardown, so a new view starts a fresh take even if the last one
        // was COMPLETED.
        getRecordingSession().state = RecordingState.IDLE
        getPlaybackController().release()
        pathInitialized = false
    }

    /**
     * Resets only the state and the visuals, while callers run stopRecording and release the
     * player first. The Retry and Next buttons keep their visibility.
     */
    fun resetRecordingUi() {
        getRecordingSession().state = RecordingState.IDLE
        pathInitialized = false
        binding.visualizer.clear()
        binding.ivDefaultRecord.visibility = View.VISIBLE
        binding.tvTimer.text = context?.getString(R.string.time_create_default)
    }

    /**
     * Can be called in any state: with no recorder, only the timer is removed and the icon is
     * reset.
     */
    fun stopRecording() {
        handler.removeCallbacks(timerRunnable)
        getRecordingSession().apply {
            // The first block ends an active take: it stops and releases the recorder, zeroes
            // startTime and marks the state COMPLETED.
            if (mediaRecorder != null && state == RecordingState.RECORDING) {
                mediaRecorder?.stop()
                mediaRecorder?.release()
                startTime = 0
                state = RecordingState.COMPLETED
            }
        }
        // The second block drops the recorder reference and filePath. The first block has already
        // set the state to COMPLETED, so stop() is not called again.
        getRecordingSession().apply {
            if (mediaRecorder != null) {
                if (state == RecordingState.RECORDING) {
                    mediaRecorder?.stop()
                }
                mediaRecorder?.release()
                mediaRecorder = null
                filePath = null
                startTime = 0
                state = RecordingState.COMPLETED
            }
        }
        // The main button ends on the play icon in every case.
        binding.ivRecoding.loadWithVersionSignature(R.drawable.ic_play)
    }

}
