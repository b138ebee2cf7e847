/*
 * Runs a fake incoming-call screen that rings with a 30-second countdown, then either opens the
 * video call once camera permission is granted or switches to an end-call panel showing a
 * duration. The status navigation argument picks the starting panel: INCOMING starts the ring and
 * countdown, while ENDCALL logs a time bucket and shows the elapsed seconds as minutes and
 * seconds. Button taps and events from the activity-scoped shared view model all go through one
 * click handler. The ringer, the player in MediaPlayerHolder and the timer in CountdownHolder live
 * outside this fragment, so showEndCall, navigateBack and onStop each stop them; onStop also sets
 * a flag that lets onResume restart the countdown.
 */
package com.garrolor.funny.prank.sounds.ui.fakecall

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import ads.core.AdManager
import app.remoteconfig.ConfigFacade
import app.ui3.loadRemoteImage
import app.ui3.logEvent
import app.ui3.navigate
import calls.InCallFragmentArgs
import com.bumptech.glide.Glide
import base.BaseFragment
import callscreen.IncomingCallFragmentArgs
import callscreen.SharedCallViewModel
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CallModel
import com.garrolor.funny.prank.sounds.data.model.CallTime
import com.garrolor.funny.prank.sounds.data.model.VideoCallStatus
import countdown.CountdownTimerImpl
import databinding.FragmentIncomingCallBinding
import media.MediaPlayerHolder
import media.Ringer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import timer.CountdownHolder
import util.FragmentHelper
import java.io.File
import java.util.Locale

class IncomingCallFragment : BaseFragment<FragmentIncomingCallBinding>(){
    /**
     * Starts false, so the first onResume never restarts the countdown; onStop sets it and
     * onResume clears it only when it restarts the countdown.
     */
    private var pendingCallResume = false
    private val args: IncomingCallFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are read on first use rather than when the fragment is constructed.
     */
    private val callModel: CallModel by lazy { args.callModel }
    private val callStatus: VideoCallStatus by lazy { args.status }
    private val elapsedSeconds: Int by lazy { args.time }
    private val mediaPlayerHolder: MediaPlayerHolder by inject()
    private val ringer: Ringer by inject()
    private val sharedViewModel: SharedCallViewModel by activityViewModel()
    /**
     * Built once on first denial and not cancelable, so the user must pick a button: Cancel ends
     * the call, while Open Settings opens this app's details page and leaves the panels as they
     * are.
     */
    private val cameraPermissionDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.title_camera_permission_required))
            .setMessage(getString(R.string.msg_camera_permission_required))
            .setNegativeButton(getString(R.string.text_cancel)) { _, _ -> showEndCall() }
            .setPositiveButton(getString(R.string.text_open_settings)) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
            .setCancelable(false)
            .create()
    }
    /**
     * Registered as a field initializer, because the launcher must exist before the fragment
     * starts; a grant passes the same call model on to the video call screen.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                navigate(R.id.videoCallFragment, InCallFragmentArgs(callModel).toBundle())
            } else {
                cameraPermissionDialog.show()
            }
        }

    override fun createBinding(): FragmentIncomingCallBinding {
        return FragmentIncomingCallBinding.inflate(layoutInflater)
    }

    override fun setClickListeners() {
        binding.btnAccept.setOnClickListener(this::onButtonClick)
        binding.btnDecline.setOnClickListener(this::onButtonClick)
        binding.btnReturn.setOnClickListener(this::onButtonClick)
        binding.btnRecall.setOnClickListener(this::onButtonClick)
    }

    override fun updateViews() {
        // A denied result reported through this helper closes the whole host activity, not just
        // this screen.
        FragmentHelper.observePermissionResult(this) { _, _, isGranted, _ ->
            if (!isGranted) {
                activity?.finish()
            }
        }
        binding.tvName.text = callModel.name
        // Any location other than REMOTE is treated as a local file path; both branches use the
        // avatar for the background as well.
        if (callModel.location == CallModel.REMOTE) {
            binding.ivAvatar.loadRemoteImage(callModel.avatar, null)
            binding.ivBackground.loadRemoteImage(callModel.avatar, null)
        } else {
            // Local avatars are stored as file paths
            Glide.with(binding.ivAvatar).load(Uri.fromFile(File(callModel.avatar))).into(binding.ivAvatar)
            Glide.with(binding.ivBackground).load(Uri.fromFile(File(callModel.avatar))).into(binding.ivBackground)
        }
        when (callStatus) {
            VideoCallStatus.INCOMING -> {
                logEvent("osv_waiting_for_listen", null)
                binding.cstIncomingCall.isVisible = true
                binding.cstEndCall.isVisible = false
                startCountdown()
            }

            VideoCallStatus.ENDCALL -> {
                // The ranges are inclusive and checked in order, so 7 seconds gives TEN, 45 gives
                // FORTY_FIVE and 46 gives OVER_FORTY_FIVE; a negative value also lands in the else
                // branch.
                val callTime = when (elapsedSeconds) {
                    in 0..5 -> CallTime.FIVE
                    in 6..10 -> CallTime.TEN
                    in 11..20 -> CallTime.TWENTY
                    in 21..30 -> CallTime.THIRTY
                    in 31..45 -> CallTime.FORTY_FIVE
                    else -> CallTime.OVER_FORTY_FIVE
                }
                logEvent(
                    "osv_end_call",
                    mapOf("call_time" to callTime.time)
                )
                binding.cstIncomingCall.isVisible = false
                binding.cstEndCall.isVisible = true
                // Minutes and seconds come from integer division and remainder, so 125 seconds
                // passes 2 and 5 to the format string.
                binding.tvTimeCall.text =
                    getString(R.string.title_format_timer, elapsedSeconds / 60, elapsedSeconds % 60)
            }
        }
        val activity = requireActivity()
        val bannerAds = AdManager.getInstance(activity).bannerAds
        bannerAds.loadAndShowBanner(activity, binding.banner, "banner_call", null, null)
    }

    override fun observeState() {
        // Events replay a click rather than calling the actions directly, so they get the same
        // logging and handling as a real tap.
        sharedViewModel.callEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                CallEvent.INCOMING -> binding.btnAccept.performClick()
                CallEvent.REJECT -> binding.btnDecline.performClick()
            }
        }
    }

    // region ── Helper actions ───────────────────────────────────────────────────
    private fun onButtonClick(view: View?) {
        // A null view or an id outside these four does nothing.
        when (view?.id) {
            R.id.btn_accept -> {
                logEvent("click_accept", null)
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            R.id.btn_decline -> {
                logEvent("click_decline", null)
                showEndCall()
            }

            R.id.btn_return -> {
                logEvent("click_return", null)
                navigateBack()
            }

            R.id.btn_recall -> {
                logEvent("click_recall", null)
                startCountdown()
            }
        }
    }

    /**
     * Shows a zero duration because the call was never answered. The player is released and the
     * holder cleared, so later checks in onStop see no player.
     */
    private fun showEndCall() {
        binding.cstIncomingCall.isVisible = false
        binding.cstEndCall.isVisible = true
        binding.tvTimeCall.text = getString(R.string.title_format_timer, 0, 0)

        ringer.stop()
        mediaPlayerHolder.player?.apply {
            stop()
            release()
        }
        mediaPlayerHolder.player = null
        CountdownHolder.timer?.cancel()
    }

    private fun navigateBack() {
        ringer.stop()
        mediaPlayerHolder.player?.apply {
            stop()
            release()
        }
        mediaPlayerHolder.player = null
        CountdownHolder.timer?.cancel()
        // A missing config value counts as false.
        val fullFlow = ConfigFacade().getBoolean("swipe_leaderboard_to_fake_call") ?: false
        val destination = if (fullFlow) R.id.homeFragment else R.id.callModelListFragment
        // Back to the list (or home) below the call; only without one there is a new one pushed.
        if (Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack(destination, false)) return
        navigate(destination)
    }

    /**
     * Also used by Recall, so it forces the incoming panel back into view even when the end-call
     * panel was showing.
     */
    private fun startCountdown() {
        binding.cstIncomingCall.isVisible = true
        binding.cstEndCall.isVisible = false
        ringer.start()
        // A countdown still running (a view made anew, then resumed) is ended before the new one.
        CountdownHolder.timer?.cancel()
        // Runs for 30000 ms. Each tick shows the seconds value padded to two digits, so 7 becomes
        // 00:07. When it finishes, the call ends the same way as a decline.
        CountdownTimerImpl(
            30000L,
            onTick = { sec -> binding.tvTimeCall.text = "00:${String.format(Locale.getDefault(), "%02d", sec)}" },
            onFinish = {
                showEndCall()
            }).also {
            // Kept in the shared holder so showEndCall, navigateBack and onStop can cancel it.
            CountdownHolder.timer = it
            it.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restart the countdown when returning while the incoming call stage is still shown
        if (pendingCallResume && binding.cstIncomingCall.isVisible) {
            pendingCallResume = false
            startCountdown()
        }
    }

    override fun onStop() {
        super.onStop()
        // The ringer and player are stopped only while the player is playing, but the timer is
        // always cancelled.
        val isPlaying = mediaPlayerHolder.player?.isPlaying ?: false
        if (isPlaying) {
            ringer.stop()
            mediaPlayerHolder.player?.stop()
            mediaPlayerHolder.player?.release()
            mediaPlayerHolder.player = null
        }
        CountdownHolder.timer?.cancel()
        // Set even when the end-call panel is showing; onResume's visibility check decides whether
        // this leads to a restart.
        pendingCallResume = true
    }
    // endregion
    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
