/*
 * Plays one selected sound while the user presses a photo, with a loop switch and a countdown
 * whose tick and finish handlers are separate classes. initView sets the default selection, fills
 * a timer spinner and loads a banner; initData observes the shared selected item and passes its
 * sound URL to the player, also setting the title and image. Touches on the photo start and stop
 * the sound, vibration, ripple and scale animation, and the loop switch decides whether releasing
 * stops it. The countdown lives in a global slot in AppHelpers, so it is cancelled both when a new
 * one replaces it and when the view is destroyed.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter

import com.garrolor.funny.prank.sounds.R

import ads.core.AdManager
import app.ui2.BaseViewBindingFragment
import app.binding.FragmentQuickSoundBinding
import callbacks.SoundErrorHandler
import app.ui3.loadRemoteImage
import app.ui3.logEvent
import app.ui3.scaleDown
import app.ui3.scaleUp
import app.ui3.showToast
import garrolor.media.GarroLorPlayer
import garrolor.media.VibratorController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sounds.ui.VolumeViewModel
import app.sounds.ui.QuickLoopSwitchListener
import app.sounds.ui.QuickSoundSpinnerListener
import app.sounds.ui.QuickSoundTimerFunction
import app.sounds.ui.SoundsViewModel
import app.sounds.ui.TimerFinishedHandler
import app.ui.CountdownTimer
import app.utils.AppHelpers
import app.viewmodel.VibrateSettingViewModel

class QuickSoundFragment : BaseViewBindingFragment<FragmentQuickSoundBinding>(), View.OnTouchListener, View.OnClickListener {

    val soundPlayer: GarroLorPlayer by inject()

    /**
     * volumeViewModel is scoped to the host activity, so this state is shared with other fragments
     * there; vibrateSettingViewModel is scoped to this fragment.
     */
    private val volumeViewModel: VolumeViewModel by sharedViewModel()
    /**
     * Also activity-scoped, so a selection made by another fragment in the same activity reaches
     * the observer in initData.
     */
    private val quickSoundViewModel: SoundsViewModel by sharedViewModel()

    val vibrateSettingViewModel: VibrateSettingViewModel by viewModel()
    val vibratorController: VibratorController by inject()

    /**
     * Gates only the start branch of ACTION_DOWN; a sound that is already playing can still be
     * stopped while this is false. Nothing in this class assigns it.
     */
    var isReadyToPlay = true

    /**
     * Any sound that is currently playing is restarted before the new countdown begins.
     */
    fun startCountdown(milliseconds: Long, params: String) {
        binding.tvCountdown.visibility = View.VISIBLE
        if (soundPlayer.isPlaying()) {
            soundPlayer.restart()
        }
        // Only one countdown runs at a time
        // The old timer is cancelled before it is replaced, so its finished handler cannot fire on
        // top of the new countdown.
        AppHelpers.currentCountdown?.cancel()
        AppHelpers.currentCountdown = CountdownTimer(
            millisInFuture = milliseconds,
            tickCallback = QuickSoundTimerFunction(this),
            finishCallback = TimerFinishedHandler(this),
        )
        AppHelpers.currentCountdown?.apply {
            start()
        }
        // Tied to the loop switch: with loop off isPaused becomes true, with loop on it becomes
        // false.
        soundPlayer.isPaused = !binding.switchLoop.isChecked

        logEvent(
            event = "event_click_play_after_quick_sound",
            map = mapOf("params" to params)
        )
    }

    override fun createBinding(): FragmentQuickSoundBinding = FragmentQuickSoundBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.apply {
            ivPhoto.setOnTouchListener(this@QuickSoundFragment)
            backgroundView.setOnClickListener(this@QuickSoundFragment)
            switchLoop.setOnCheckedChangeListener(
                QuickLoopSwitchListener(this@QuickSoundFragment)
            )
        }
    }

    override fun initView() {
        // The observer in initData plays whatever selectedGarroLor holds, so the item set here is
        // the one loaded first.
        quickSoundViewModel.setDefaultGarroLor()
        // The same seven labels go to the spinner listener, so a selected spinner position indexes
        // straight into timerLabels.
        val timerInfo = arrayOf(
            getString(R.string.timer1),
            getString(R.string.timer2),
            getString(R.string.timer3),
            getString(R.string.timer4),
            getString(R.string.timer5),
            getString(R.string.timer6),
            getString(R.string.timer7)
        )
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, timerInfo)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = QuickSoundSpinnerListener(
            fragment = this@QuickSoundFragment,
            timerLabels = timerInfo
        )
        soundPlayer.isPrepared = true
        // The banner loads only while the fragment is attached to an activity; otherwise the block
        // is skipped.
        activity?.let {
            val bannerAdContainer = binding.banner
            val instance: AdManager = AdManager.getInstance(it)
            instance.bannerAds.loadAndShowBanner(
                it,
                bannerAdContainer,
                "cls_banner_home",
                "bottom",
                null
            )
        }
        logEvent(event = "osv_quick_sound", map = null)
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and is registered again
        // for each new view. Each item it receives starts a new play call; a null name is logged
        // as an empty string and a null URL is passed as an empty string.
        quickSoundViewModel.selectedGarroLor.observe(viewLifecycleOwner) { garroLor ->
            logEvent(
                event = "air_horn_quick_sound",
                map = hashMapOf("param" to (garroLor.name ?: ""))
            )
            soundPlayer.play(
                url = garroLor.soundUrl ?: "",
                onLoaded = SetSoundCompletedHandler(this@QuickSoundFragment),
                onError = SoundErrorHandler(this@QuickSoundFragment)
            )
            binding.tvToolbar.text = garroLor.name
            binding.ivPhoto.loadRemoteImage(
                garroLor.imageUrl ?: "",
                null
            )
        }
    }

    override fun onClick(v: View?) {
        // Only backgroundView has a branch, and it shows the waiting toast; clicks on any other
        // view do nothing.
        when (v?.id) {
            R.id.backgroundView ->
                showToast(getString(R.string.content_waiting))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown goes with the view: its finish would touch views that are gone.
        AppHelpers.currentCountdown?.cancel()
        vibratorController.cancel()
        soundPlayer.stop()
    }

    /**
     * Returning true consumes DOWN and UP, so the view's own touch handling does not run for them;
     * every other action returns false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (event?.action) {
            // A press stops a sound that is still playing, otherwise starts it
            MotionEvent.ACTION_DOWN -> {
                // With loop on, releasing does not stop the sound, so the next press is what stops
                // it. For example: press starts it, release leaves it playing, a second press
                // restarts and stops the ripple, and that second release does nothing.
                if (soundPlayer.isPlaying()) {
                    logEvent(
                        event = "event_turn_of_quick_sound_while_loop",
                        map = null
                    )
                    vibratorController.cancel()
                    soundPlayer.restart()
                    binding.rippleBackground.stopRipple()
                    if (v != null) {
                        v.scaleUp()
                    }
                } else if (isReadyToPlay) {
                    logEvent(
                        event = "event_touch_turn_on_quick_sound",
                        map = null
                    )
                    vibratorController.vibrate(
                        vibrateSettingViewModel.isVibrateOn(),
                    )
                    soundPlayer.setLooping(
                        isLooping = binding.switchLoop.isChecked
                    )
                    soundPlayer.resume()
                    binding.rippleBackground.startRipple()
                    v?.scaleDown()
                }
                true
            }

            // Releasing stops the sound unless looping is on
            MotionEvent.ACTION_UP -> {
                // This branch runs whenever loop is off, even if the matching DOWN started
                // nothing, for example when isReadyToPlay was false or when DOWN had just stopped
                // a playing sound. In those cases restart, stopRipple and scaleUp simply run a
                // second time.
                if (!binding.switchLoop.isChecked) {
                    logEvent(
                        event = "event_touch_turn_of_quick_sound",
                        map = null
                    )
                    vibratorController.cancel()
                    soundPlayer.restart()
                    binding.rippleBackground.stopRipple()
                    if (v != null) {
                        v.scaleUp()
                    }
                }
                true
            }

            else -> false
        }
    }

}
