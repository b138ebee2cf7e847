/*
 * Previews a recorded clip with voice effects: picking an effect in the list resamples the source
 * file and passes it to ConvertEffectTask, and the player's progress is drawn by a self-reposting
 * runnable on the main handler. The last chosen selector is kept in effectSelector, which Retry,
 * Save and the discard dialog all read. Every pause or teardown path must remove progressUpdater
 * from mainHandler, or the loop keeps touching the views. Saving goes through EffectsViewModel,
 * and a true saveResult shows a full-screen ad and then navigates home.
 */
package com.garrolor.funny.prank.sounds.ui.createsound

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.adapter.EffectAdapter
import app.ui2.BaseViewBindingFragment
import app.binding.FragmentPreviewAudioBinding
import app.dialog.DiscardDialog
import app.dialog.SaveVoiceDialog
import app.ui3.loadWithVersionSignature
import app.ui3.logEvent
import app.ui3.navigateToHome
import app.ui3.navigateToNewHome
import app.ui3.onBackPressed
import app.ui3.setupToolbarBack
import app.ui3.showBottomAd
import app.ui3.showFullScreenAd
import app.ui3.showToast
import garrolor.media.LocalPlayer
import app.sounds.effects.ConvertEffectTask
import app.sounds.effects.EffectsViewModel
import app.sounds.effects.PreviewAudioFragmentArgs
import app.remoteconfig.ConfigFacade
import analytics2.CommonUtils.getTempEffectPath
import analytics2.CommonUtils.getTempRecordingPath
import callbacks.ResultCallback
import utils.defaultEffects
import utils.executeFfmpeg
import utils.formatTime
import com.garrolor.funny.prank.sounds.data.model.EffectSelector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import com.garrolor.funny.prank.sounds.R

/**
 * One onClick handles play/pause, trim, retry and save by switching on the clicked view's id.
 */
class PreviewAudioFragment : BaseViewBindingFragment<FragmentPreviewAudioBinding>(), View.OnClickListener {
    private val args: PreviewAudioFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation argument is read on first use rather than at construction.
     */
    private val sourcePath: String by lazy { args.filePath }
    val audioPlayer: LocalPlayer by inject()
    val effectViewModel: EffectsViewModel by viewModel()
    val effectAdapter: EffectAdapter by lazy {
        EffectAdapter(EffectSelectClick(this))
    }

    /**
     * A single main-looper instance, because removeCallbacks only cancels runnables posted to this
     * same handler.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Fraction of the clip already played, e.g. 1500 ms of 3000 ms gives 0.5.
     */
    var playbackProgress: Double = 0.0
    /**
     * Stays null until selectEffect runs; while null, Retry does nothing, Save falls back to the
     * first default effect and Keep saves nothing.
     */
    private var effectSelector: EffectSelector? = null

    override fun createBinding(): FragmentPreviewAudioBinding =
        FragmentPreviewAudioBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.layoutPlayer.ivPlayOrPause.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.layoutPlayer.ivRetry.setOnClickListener(this)
        binding.layoutPlayer.ivTrim.setOnClickListener(this)
        setupToolbarBack { showDiscardDialog() }
        onBackPressed { showDiscardDialog() }
    }

    override fun initView() {
        logEvent("osv_preview_sound")
        showBottomAd(binding.banner, "cls_banner_create")
        binding.rcvEffect.adapter = effectAdapter
        binding.rcvEffect.itemAnimator = DefaultItemAnimator()

    }

    override fun initData() {
        effectViewModel.selectors.observe(viewLifecycleOwner) {
            effectAdapter.submitList(it)
            // The 200 ms delay lets the submitted list settle before scrolling, and _binding is
            // null-checked because the view may be gone by then.
            Handler().postDelayed({
                _binding?.rcvEffect?.smoothScrollToPosition(0)
            }, 200L)
        }

        effectViewModel.saveResult.observe(viewLifecycleOwner) {
            // Only a true result leads to the ad and navigation; false is ignored.
            if (it) {
                showFullScreenAd { navigateHome() }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivPlayOrPause -> {
                if (audioPlayer.isPlaying) {
                    logEvent("click_button_pause_effect")
                    pausePlayback()
                } else {
                    logEvent("click_button_play_effect")
                    audioPlayer.start()
                    binding.layoutPlayer.ivPlayOrPause.setImageResource(R.drawable.ic_pause)
                    startPlayback()
                }
            }

            R.id.ivTrim -> {
                logEvent("click_button_trim")
                showToast(context?.getString(R.string.title_coming_soon).orEmpty())
            }

            R.id.ivRetry -> {
                logEvent("click_button_replay")
                // The progress loop stops with the player; the new render starts its own.
                pausePlayback()
                // Stop and release the current render, then run the last selection again; with no
                // selection nothing is re-rendered.
                audioPlayer.stop()
                audioPlayer.release()
                effectSelector?.let(::selectEffect)
            }

            R.id.btnSave -> {
                // Show the popup for naming and choosing the storage location
                logEvent("click_button_save_sound")
                pausePlayback()

                // Without a chosen effect, the first entry of defaultEffects() is used for both
                // the dialog and the save.
                activity?.let { activity ->
                    val effect = effectSelector?.effect ?: defaultEffects()[0]

                    val dialog = SaveVoiceDialog(
                        effect = effect,
                        onSave = { name ->
                            if (effectSelector != null) {
                                // An effect is already applied, so the name is passed straight to
                                // the view model.
                                effectViewModel.convertVoice(name, effect)
                            } else {
                                // No effect chosen: this recording is rendered with the first one, then saved
                                executeFfmpeg("-y -i \"$sourcePath\" ${effect.changeVoice} -ar 16000 \"${getTempEffectPath(requireContext())}\"",
                                    object : ResultCallback {
                                        // execute is a no-op; only onSuccess starts the save, once
                                        // the temporary effect file is written.
                                        override fun execute() {}
                                        override fun onSuccess() = effectViewModel.convertVoice(name, effect)
                                    })
                            }
                        }
                    )
                    dialog.show(activity.supportFragmentManager, "VoiceStorageDialog")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is only stopped when it is playing; a paused player is left as is.
        if (audioPlayer.isPlaying) {
            audioPlayer.stop()
        }

        // Uses _binding because the view binding may already be cleared after super.onDestroyView.
        _binding?.layoutPlayer?.ivPlayOrPause?.loadWithVersionSignature(R.drawable.ic_play)
        // Stops the loop so it cannot run against the destroyed view.
        mainHandler.removeCallbacks(progressUpdater)
    }

    fun pausePlayback() {
        if (audioPlayer.isPlaying) {
            audioPlayer.pause()
        }

        // The icon is reset and the loop removed even when the player was not playing, so repeated
        // calls are harmless.
        binding.layoutPlayer.ivPlayOrPause.loadWithVersionSignature(R.drawable.ic_play)
        mainHandler.removeCallbacks(progressUpdater)
    }

    fun startPlayback() {
        // Total time is set once per start, while the loop updates only the elapsed time.
        binding.layoutPlayer.txtTotalTime.text = formatTime(audioPlayer.duration)
        mainHandler.post(progressUpdater)
    }

    // Refreshes the waveform position and the elapsed time on every loop of the main handler
    private val progressUpdater = object : Runnable {
        override fun run() {
            // For example, position 2500 and duration 10000 give 0.25; with duration 0 the Double
            // division yields NaN instead of throwing.
            playbackProgress = audioPlayer.currentPosition.toDouble() / audioPlayer.duration
            binding.layoutPlayer.visualizer.setPosition(audioPlayer.currentPosition)
            binding.layoutPlayer.txtCurrentTime.text = formatTime(audioPlayer.currentPosition)
            // Reposts itself every PROGRESS_INTERVAL ms until pausePlayback or onDestroyView removes it.
            mainHandler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    // The new home screen is switched on through remote config
    private fun navigateHome() {
        // A null config value counts as false, which selects the old home.
        if (ConfigFacade().getBoolean("config_enable_new_home") ?: false) {
            navigateToNewHome()
        } else {
            navigateToHome()
        }
    }

    fun showDiscardDialog() {
        logEvent("back_in_preview_record_screen")
        pausePlayback()
        activity?.let {
            // Keep builds a name from the effect title and a ddhhmmss stamp, so a title of Echo
            // gives something like Echo-Audio05031522 (12-hour clock). Without a chosen effect,
            // Keep saves nothing. Discard shows an ad and then goes home.
            val dialog = DiscardDialog(
                onKeep = {
                    val name = "${effectSelector?.effect?.title}-" +
                        "Audio${SimpleDateFormat("ddhhmmss").format(Date())}"
                    effectSelector?.effect?.let { effect ->
                        effectViewModel.convertVoice(name, effect)
                    }
                },
                onDiscard = { showFullScreenAd { navigateHome() } }
            )
            dialog.show(it.supportFragmentManager, "DiscardEffectDialog")
        }
    }

    fun selectEffect(effectSelector: EffectSelector) {

        val oldList = effectViewModel.selectors.value.orEmpty()
        // indexOf returns -1 when the selector is not in the list, and then no item ends up marked
        // as selected.
        val position = oldList.indexOf(effectSelector)

        // An empty list returns early, before any conversion runs or the selector is stored.
        if (oldList.isEmpty()) return
        // Rebuilds every item so only the matched index is flagged, e.g. a match at index 2 of 5
        // gives false, false, true, false, false.
        val newList = oldList.mapIndexed { index, item ->
            EffectSelector(item.effect, position == index)
        }

        effectAdapter.submitList(newList)

        val effect = effectSelector.effect
        val convertedPath = getTempRecordingPath(requireContext())

        // Resamples the source recording to 16000 Hz into the temporary recording the effect pass reads
        executeFfmpeg(
            "-y -i \"$sourcePath\" -ar 16000 \"$convertedPath\"",
            ConvertEffectTask(this, effect)
        )
        // Stored after the conversion is launched, so Retry and Save later reuse this selection.
        this.effectSelector = effectSelector
    }

    companion object {
        /** How often the player's position and time are refreshed, in ms. */
        const val PROGRESS_INTERVAL = 100L
    }
}
