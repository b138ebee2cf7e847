/*
 * Runs a fake video call that plays a background video, shows a camera preview and runs a
 * countdown that ends the call. initCall picks the video source; a remote video is downloaded
 * through PreviewViewModel, and observeState turns a successful download into playLocalVideo.
 * Several paths reach startCountdown, and each call replaces the shared CountdownTimers.timer with
 * one sized to the time still left. endCall releases the player, cancels the timer and returns to
 * incomingCallFragment. onStop pauses the video and timer and sets a flag so onResume restarts the
 * countdown.
 */
package com.garrolor.funny.prank.sounds.ui.fakecall

import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CallModel
import com.garrolor.funny.prank.sounds.data.model.VideoCallStatus
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import calls.CallViewState
import calls.InCallFragmentArgs
import callscreen.IncomingCallFragmentArgs
import calls.PreviewViewModel
import countdown.CallCountDownTimer
import databinding.FragmentIncallBinding
import app.ui3.hide
import app.ui3.onBackPressed
import app.ui3.logEvent
import app.ui3.showBannerAndNative
import app.ui3.showToast
import app.ui3.stringOf
import playback.PlayerController
import androidx.navigation.Navigation
import timers.CountdownTimers

class InCallFragment : BaseFragment<FragmentIncallBinding>() {
    companion object {
        const val ZERO = 0
    }

    private val args: InCallFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction.
     */
    private val callModel: CallModel by lazy { args.callModel }
    private val playerController: PlayerController by inject()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val cameraProviderFuture by lazy { ProcessCameraProvider.getInstance(requireContext()) }
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    /**
     * Set only in onStop, so the first onResume does not start a second countdown.
     */
    private var resumeTimer = false
    private val previewViewModel: PreviewViewModel by viewModel()
    /**
     * Incremented by the countdown's first callback; it sets the remaining time on restarts and is
     * passed to the next screen.
     */
    private var elapsedSeconds = 0L

    override fun createBinding() = FragmentIncallBinding.inflate(layoutInflater)

    override fun setClickListeners() {
        binding.btnShowCamera.setOnClickListener { handleClick(it) }
        binding.btnSpeaker.setOnClickListener { handleClick(it) }
        binding.btnSwitchCamera.setOnClickListener { handleClick(it) }
        binding.btnEndCall.setOnClickListener { handleClick(it) }
    }

    override fun initCall() {
        onBackPressed { endCall() }
        binding.loading.isVisible = true
        // If the controller invokes this listener after a play started elsewhere, startCountdown
        // runs again; the cancel inside it keeps only one timer running.
        playerController.playerListener = {
            binding.loading.isVisible = false
            startCountdown()
        }
        // A LOCAL video path is handed to the player as is; any other location is looked up under
        // filesDir/AH/Video.
        when (callModel.location) {
            CallModel.LOCAL -> {
                binding.loading.isVisible = false
                playerController.playVideo(callModel.video, binding.vvBackground)
                startCountdown()
            }

            else -> {
                // The directory is created up front so the existence check and playLocalVideo use
                // the same folder.
                val videoDir =
                    File(requireContext().filesDir.absolutePath + "/AH/Video").apply {
                        if (!exists()) {
                            mkdirs()
                        }
                    }.absolutePath

                // A video already stored from an earlier download is played without downloading
                // again.
                if (File(videoDir, callModel.video).exists()) {
                    playLocalVideo()
                } else {
                    previewViewModel.download(callModel)
                }
            }
        }

        try {
            // The listener runs on the main thread once the provider is ready; unbindAll before
            // bindToLifecycle leaves only this preview bound to the fragment's lifecycle.
            cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()
                    val cameraSelector = cameraSelector
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(binding.pvCamera.surfaceProvider)
                    }
                    try {
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(this, cameraSelector, preview)

                    } catch (exc: Exception) {
                        Log.e("TAG", "Use case binding failed", exc)
                    }

                }, ContextCompat.getMainExecutor(requireContext())
            )
        } catch (e: Exception) {
            // Only a failure while registering the listener reaches here; binding failures are
            // logged inside the listener.
            e.printStackTrace()
            showToast(stringOf(R.string.camera_detect_err_msg))
        }
        // Both buttons start activated, and the speaker toggle below reads activated as full
        // volume.
        binding.btnSpeaker.isActivated = true
        binding.btnShowCamera.isActivated = true
        logEvent("osv_in_call", null)
        showBannerAndNative(
            "banner_call",
            "native_calling",
            binding.banner,
            binding.nativeAdView
        ) { }
    }

    override fun observeState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        previewViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is CallViewState.DownloadSuccess -> {
                    playLocalVideo()
                }

                is CallViewState.DownloadError -> {
                    showToast(it.message)
                }

                else -> {}
            }
        }
    }

    private fun handleClick(view: View?) {
        when (view?.id) {
            R.id.btn_end_call -> {
                logEvent("click_end_call", null)
                endCall()
            }

            R.id.btn_switch_camera -> {
                // Toggles the lens: front becomes back, and back or any other selector becomes
                // front.
                cameraSelector =
                    if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    } else {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    }
                // Rebinds the preview with the newly chosen selector, using the same
                // unbind-then-bind steps as initCall.
                cameraProviderFuture.addListener({
                    val cameraProvider = cameraProviderFuture.get()
                    val cameraSelector = cameraSelector
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(binding.pvCamera.surfaceProvider)
                    }
                    try {
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(this, cameraSelector, preview)

                    } catch (exc: Exception) {
                        Log.e("TAG", "Use case binding failed", exc)
                    }
                }, ContextCompat.getMainExecutor(requireContext()))
            }

            R.id.btn_speaker -> {
                binding.btnSpeaker.isActivated = !binding.btnSpeaker.isActivated
                // Activated means volume 1, deactivated means muted at 0; a null player leaves
                // nothing to change.
                val volume: Float = if (!binding.btnSpeaker.isActivated) 0f else 1F
                playerController.player?.volume =
                    volume
            }

            R.id.btn_show_camera -> {
                // Only hides or shows the preview view; the camera stays bound.
                binding.pvCamera.isVisible = binding.pvCamera.isVisible.not()
                binding.btnShowCamera.isActivated = !binding.btnShowCamera.isActivated
            }
        }

    }

    private fun endCall() {
        // Setting player to null turns later player?. calls, such as those in onStop after
        // leaving, into no-ops.
        playerController.let {
            it.player?.pause()
            it.player?.stop()
            it.player?.release()
            it.player = null
        }
        CountdownTimers.timer?.cancel()
        // The elapsed count is narrowed to Int for the incoming-call screen along with the ENDCALL
        // status.
        val bundle = IncomingCallFragmentArgs(
            elapsedSeconds.toInt(),
            callModel,
            VideoCallStatus.ENDCALL
        ).toBundle()

        activity?.let { hostActivity ->
            try {
                // popUpTo with inclusive removes the existing incomingCallFragment entry so the
                // new one replaces it; navigation errors are only printed.
                Navigation.findNavController(hostActivity, R.id.nav_host_fragment)
                    .navigate(R.id.incomingCallFragment, bundle, navOptions { popUpTo(R.id.incomingCallFragment) { inclusive = true } })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startCountdown() {
        playerController.player?.playWhenReady = true
        // callModel.duration is in milliseconds here; for example, 30000 with 12 elapsed seconds
        // leaves 30000 - 12000 = 18000 ms.
        val remainingTimeMillis =
            callModel.duration - elapsedSeconds * 1000
        // A running countdown (the player's ready call follows the first start) gives way to this one.
        CountdownTimers.timer?.cancel()
        // Kept in the shared CountdownTimers holder so endCall and onStop can cancel it.
        CountdownTimers.timer = CallCountDownTimer(
            remainingTimeMillis,
            { elapsedSeconds++ },
            {
                endCall()
            }
        )
        CountdownTimers.timer?.start()
    }

    private fun playLocalVideo() {
        // Hides the loading indicator before playing the stored file.
        binding.loading.hide()
        val videoDir =
            File(requireContext().filesDir.absolutePath + "/AH/Video").apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        // Resolves the same path that initCall checks for existence.
        val fileVideo = File(videoDir.absolutePath, callModel.video)
        playerController.playVideo(fileVideo.absolutePath, binding.vvBackground)
        startCountdown()
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so a later resume without a stop does not restart the countdown again.
        if (resumeTimer) {
            resumeTimer = false
            startCountdown()
        }
    }

    override fun onStop() {
        super.onStop()
        playerController.let {
            // The video is rewound to the start, but elapsedSeconds is kept, so the resumed
            // countdown covers only the remaining time.
            it.player?.seekTo(0L)
            it.player?.playWhenReady = false
        }
        CountdownTimers.timer?.cancel()
        // Lets onResume restart the countdown that was just cancelled.
        resumeTimer = true
    }
}
