/*
 * Drives the screen that plays one sound passed in through navigation arguments, with a loop
 * switch, a delayed-start timer spinner, a favorite toggle, a volume bar or a related-sounds list,
 * and an ad slot. initView hands the sound url to the injected player and keeps the screen blocked
 * until onCompletedSetSound sets soundReady. After that, onTouch starts and stops playback, and
 * the loop switch decides whether releasing the finger stops the sound. The timer path goes
 * through startCountdown and the process-wide currentCountdown, and it gates playback through
 * canStartSound. handleBackPress, onStop and onDestroyView stop the player and the vibrator so
 * sound does not outlive the screen.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.adapter.RelateCategoryAdapter
import app.ads.support.AdUtils
import ads.core.AdManager
import app.binding.FragmentPlaySoundBinding
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.widget.WrapContentLinearLayoutManager
import app.remoteconfig.ConfigFacade
import app.ui3.loadRemoteImage
import app.ui3.loadVectorImage
import app.ui3.logEvent
import app.ui3.navigate
import app.ui3.navigateUp
import app.ui3.onBackPressed
import app.ui3.scaleDown
import app.ui3.scaleUp
import app.ui3.setupToolbarBack
import app.ui3.showBottomAd
import app.ui3.showNativeAd
import app.ui3.showToast
import app.ui.BackgroundTask
import app.ui.CountdownTimer
import app.utils.AppHelpers.Companion.currentCountdown
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import garrolor.media.GarroLorPlayer
import garrolor.media.VibratorController
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.VibrateSettingViewModel
import app.sounds.ui.CheckedChangeHandler
import app.sounds.ui.FinishedTimerFunction
import app.sounds.ui.VolumeViewModel
import app.sounds.ui.PlaySoundFragmentArgs
import app.sounds.ui.SoundsViewModel
import app.sounds.ui.UpdateTextTimerFunction
import java.util.Collections

class PlaySoundFragment : BaseViewBindingFragment<FragmentPlaySoundBinding>(), View.OnTouchListener,
    View.OnClickListener {

    /**
     * Stays false until the player reports the source as set. While it is false, loop-switch
     * logging, back handling and the cleanup in onStop do nothing.
     */
    private var soundReady = false
    /**
     * Cached favorite state that onClick flips. It is overwritten whenever airHornsWithCategory
     * emits.
     */
    private var isLoved = false
    /**
     * Holds the extra read from the activity intent in initView. Any value other than
     * DEFAULT_CATEGORY_ID makes a touch-started play also log the notification event.
     */
    var categoryId =
        DEFAULT_CATEGORY_ID
    /**
     * onTouch starts playback only while this is true. The spinner's first position sets it back
     * to true.
     */
    var canStartSound = true
    private val args by navArgs<PlaySoundFragmentArgs>()
    private val garroLor by lazy { args.garroLor }
    private val categoryIdPlaySound by lazy { args.categoryId }
    private val isRewardAdded by lazy { args.isRewardAdded }
    private val relatedAdapter by lazy { RelateCategoryAdapter(RelatedCategoryClickHandler(this)) }
    /**
     * The same config key is read again with ConfigFacade in initView and initData. All three
     * reads choose between the V2 layout and the V1 layout.
     */
    private val relatedSoundsEnabled by lazy { ConfigFacade().getBoolean("config_enable_related_sounds") ?: false }

    /**
     * Resolves on every access to whichever loop switch belongs to the visible layout, so looping
     * checks follow the config flag.
     */
    private val soundSwitch: SwitchCompat
        get() {
            return if (relatedSoundsEnabled) {
                binding.switchLoopV2
            } else {
                binding.switchLoop
            }
        }

    val soundPlayer by lazy { getKoin().get<GarroLorPlayer>() }
    private val volumeViewModel by activityViewModel<VolumeViewModel>()
    private val playSoundViewModel by activityViewModel<SoundsViewModel>()
    private val vibrateSettingViewModel by viewModel<VibrateSettingViewModel>()
    val isVibrateOn by lazy { vibrateSettingViewModel.isVibrateOn() }
    val vibratorController by lazy { getKoin().get<VibratorController>() }

    /**
     * Runs as the player's success callback. soundReady becomes true even when loaded is false, so
     * the screen unlocks in both cases and only the success event depends on loaded. The nullable
     * _binding is used because the callback can arrive after the view is gone.
     */
    private fun onCompletedSetSound(loaded: Boolean) {
        soundReady = true
        _binding?.progress?.visibility = View.GONE
        _binding?.backgroundView?.visibility = View.GONE
        if (loaded) {
            logEvent("event_load_data_sound_success")
        }
    }

    override fun createBinding(): FragmentPlaySoundBinding {
        return FragmentPlaySoundBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Both the system back action and the toolbar arrow go through handleBackPress, so both share
     * its soundReady guard.
     */
    override fun initListeners() {
        onBackPressed {
            handleBackPress()
        }
        setupToolbarBack {
            handleBackPress()
        }
        binding.ivPhoto.setOnTouchListener(this)
        binding.fabHome.setOnClickListener(this)
        binding.ivLove.setOnClickListener(this)
        binding.backgroundView.setOnClickListener(this)
        // The V1 switch only logs, and only after loading. Looping itself is read from soundSwitch
        // at touch time.
        binding.switchLoop.setOnCheckedChangeListener { _, isChecked ->
            if (soundReady) {
                if (isChecked) {
                    logEvent("event_check_turn_on_loop")
                } else {
                    logEvent("event_check_turn_off_loop")
                }
            }
        }
        binding.switchLoopV2.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
    }

    override fun initView() {
        // Casts the host to MainActivity, so this fragment assumes it is hosted there. A missing
        // extra yields DEFAULT_CATEGORY_ID.
        categoryId = (activity as MainActivity).intent
            .getIntExtra("category_id_from_persistent_notification", DEFAULT_CATEGORY_ID)
        val timerTime = arrayOf(
            getString(R.string.timer1),
            getString(R.string.timer1_5),
            getString(R.string.timer2),
            getString(R.string.timer3),
            getString(R.string.timer4),
            getString(R.string.timer5),
            getString(R.string.timer6),
            getString(R.string.timer7),
        )

        val enableRelatedSound = ConfigFacade().getBoolean("config_enable_related_sounds") ?: false
        if (enableRelatedSound) {
            setupTimerSpinner(timerTime, binding.spinnerV2)
        } else {
            setupTimerSpinner(timerTime, binding.spinner)
        }

        // This flag is set on the player before either call below hands it the url.
        soundPlayer.isPrepared = true

        // For category id 898 the url goes to setMediaPlayerSource. Every other category goes
        // through play. Both paths share the same success callback and error callback.
        if (categoryIdPlaySound == 898) {
            soundPlayer.setMediaPlayerSource(garroLor.soundUrl.orEmpty(), ::onCompletedSetSound, {
                // On a load failure the screen logs the error, leaves through navigateUp and shows
                // the no-internet toast if a context is still attached.
                logEvent("event_load_data_sound_error")
                navigateUp()
                context?.getString(R.string.content_no_internet)?.let { showToast(it) }
            })
        } else {
            soundPlayer.play(garroLor.soundUrl.orEmpty(), ::onCompletedSetSound, {
                logEvent("event_load_data_sound_error")
                navigateUp()
                context?.getString(R.string.content_no_internet)?.let { showToast(it) }
            })
        }

        binding.tvToolbar.text = garroLor.name
        binding.ivPhoto.loadRemoteImage(garroLor.imageUrl.orEmpty(), null)
        // The layout manager and animator are set only when the RecyclerView has a context. The
        // adapter is attached either way.
        binding.rcvRelated.apply {
            adapter = relatedAdapter
            this.context?.let {
                layoutManager = WrapContentLinearLayoutManager(it)
                itemAnimator = DefaultItemAnimator()
            }
        }
        val showRelatedSounds = ConfigFacade().getBoolean("config_enable_related_sounds") ?: false
        // The flag switches between two layouts. The related list and V2 block are shown together,
        // and the V1 block and volume seek bar are shown in the opposite case.
        binding.rcvRelated.isVisible = showRelatedSounds
        binding.relativeLayoutV2.isVisible = showRelatedSounds
        binding.relativeLayoutV1.isVisible = !showRelatedSounds
        binding.rlSeekbar.isVisible = !showRelatedSounds
        binding.fabHome.isGone = true

        logEvent("osv_play_sound")
        val showNativeAd = AdUtils.isConfigEnabled(requireContext(), "native_play_sound")
        val showBannerAd = AdUtils.isConfigEnabled(requireContext(), "cls_banner_play_sound")

        // The native ad takes priority when both configs are enabled. In either ad case,
        // frameLayout is re-anchored below the visible ad view so content is not covered.
        when {
            showNativeAd -> {
                binding.banner.visibility = View.GONE
                binding.nativeAdView.visibility = View.VISIBLE
                showNativeAd("native_play_sound", binding.nativeAdView)
                val constraintLayoutParams = binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.topToBottom = binding.nativeAdView.id
                binding.frameLayout.layoutParams = constraintLayoutParams
            }

            showBannerAd -> {
                binding.banner.visibility = View.VISIBLE
                binding.nativeAdView.visibility = View.GONE
                showBottomAd(binding.banner, "cls_banner_play_sound")
                val constraintLayoutParams = binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.topToBottom = binding.banner.id
                binding.frameLayout.layoutParams = constraintLayoutParams
            }

            else -> {
                binding.banner.visibility = View.GONE
                binding.nativeAdView.visibility = View.GONE
            }
        }
    }

    /**
     * The volume bar is wired only in the V1 layout, because the seek bar is hidden otherwise.
     */
    override fun initData() {

        val enableRelatedSound = ConfigFacade().getBoolean("config_enable_related_sounds") ?: false
        if (!enableRelatedSound) {
            volumeViewModel.loadVolume()
            val maxVolume = volumeViewModel.getMaxVolume()
            // The bar works in percent of the view model's maximum volume. For example, volume 7
            // with a maximum of 15 shows about 46.
            binding.seekBarVolume.max = 100f
            volumeViewModel.volumeLiveData.observe(viewLifecycleOwner, Observer { volume ->
                // Cập nhật giá trị của SeekBar khi LiveData thay đổi
                binding.seekBarVolume.setProgress(((volume * 100) / maxVolume).toFloat())
            })
            binding.seekBarVolume.setOnSeekChangeListener(
                object : OnSeekChangeListener {
                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
                    override fun onSeeking(seekParams: SeekParams?) {
                        // Converts percent back to a volume level. Progress 50 with a maximum of
                        // 15 gives 750 / 100, which is 7 when the values are integers. A null
                        // seekParams counts as 0.
                        val progressVolume = ((seekParams?.progress ?: 0) * maxVolume) / 100
                        volumeViewModel.setVolume(progressVolume)
                    }
                })
        }
        playSoundViewModel.loadAirHornsWithCategories()
        playSoundViewModel.airHornsWithCategory.observe(viewLifecycleOwner, Observer {
            // The icon is recomputed from scratch on each emission. The sound counts as loved if
            // its id appears anywhere in the emitted list.
            isLoved = it.map { garroLorWithCategoryId -> garroLorWithCategoryId.garroLor.id }
                .contains(garroLor.id)
            val iconLoveId = if (isLoved) {
                R.drawable.ic_love_fill
            } else {
                R.drawable.ic_love_un_fill
            }
            binding.ivLove.loadVectorImage(iconLoveId)
        })

        // Loads the related list using the navigation argument's category id, not the notification
        // extra held in categoryId.
        playSoundViewModel.loadAirHornsFilterOutById(args.categoryId)

        playSoundViewModel.relatedCategories.observe(viewLifecycleOwner, Observer {
            // Shuffled again on each emission, so the related order changes every time
            // relatedCategories emits.
            val shuffledList = it.toMutableList()
            Collections.shuffle(shuffledList)
            relatedAdapter.submitList(shuffledList)
        })
    }

    /**
     * The list positions line up with the timerTime array built in initView. Position 0 cancels
     * the timer, and positions 1 to 7 start it with a delay of 5, 10, 30, 45, 60, 120 or 300
     * seconds.
     */
    private fun setupTimerSpinner(time: Array<String>, spinner: Spinner) {
        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, time)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Android normally reports the initial selection as well, so position 0 runs once
                // at setup. It cancels any leftover process-wide countdown and re-enables touch
                // playback.
                when (position) {
                    0 -> {
                        binding.tvCountdown.visibility = View.GONE
                        currentCountdown?.cancel()
                        canStartSound = true
                    }

                    1 -> {
                        // The selected label is passed along only as an analytics parameter.
                        startCountdown(5 * 1000L, time[position])
                    }

                    2 -> {
                        startCountdown(10 * 1000L, time[position])
                    }

                    3 -> {
                        startCountdown(30 * 1000L, time[position])
                    }

                    4 -> {
                        startCountdown(45 * 1000L, time[position])
                    }

                    5 -> {
                        startCountdown(60 * 1000L, time[position])
                    }

                    6 -> {
                        startCountdown(120 * 1000L, time[position])
                    }

                    7 -> {
                        startCountdown(300 * 1000L, time[position])
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    /**
     * Toggles the favorite optimistically. The local flag and icon change at once, before
     * setFavorite has any effect on the observed list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivLove -> {
                if (isLoved) {
                    isLoved = false
                    playSoundViewModel.setFavorite(
                        false, GarroLorWithCategoryId(
                            garroLor, args.categoryId
                        )
                    )
                    binding.ivLove.loadVectorImage(R.drawable.ic_love_un_fill)
                    logEvent("event_click_un_love_sound")
                } else {
                    isLoved = true
                    playSoundViewModel.setFavorite(
                        true, GarroLorWithCategoryId(
                            garroLor, args.categoryId
                        )
                    )
                    binding.ivLove.loadVectorImage(R.drawable.ic_love_fill)
                    logEvent("event_click_love_sound")
                }
            }

            // backgroundView covers the screen until loading finishes, so taps during loading land
            // here and show the waiting message.
            R.id.backgroundView -> {
                val message = getString(R.string.content_waiting)
                showToast(message)
            }

            R.id.fabHome -> {
                logEvent("click_button_add")
                // Opens category selection in filter mode and preselects this screen's argument
                // category.
                navigate(R.id.chooseCategoriesFragment, bundleOf("isFilterMode" to true, "selectedCategoryId" to categoryIdPlaySound))
            }

            else -> {
                // Do nothing for other view IDs
            }
        }
    }

    /**
     * Choosing a timer while a sound is playing first stops it, its ripple and its vibration, so
     * the delayed play starts from a quiet state.
     */
    private fun startCountdown(countDownTime: Long, time: String) {
        binding.tvCountdown.visibility = View.VISIBLE
        if (soundPlayer.isPlaying()) {
            soundPlayer.restart()
            _binding?.rippleBackground?.stopRipple()
            vibratorController.cancel()
        }
        // Cancel any countdown that is still running
        if (currentCountdown != null) {
            // currentCountdown lives in a companion object, so it can belong to an earlier screen.
            // Cancelling it first keeps only one timer running.
            currentCountdown!!.cancel()
        }
        // Start a new countdown that shows the remaining time on each tick
        // and plays the sound at its end
        currentCountdown = CountdownTimer(countDownTime, UpdateTextTimerFunction(this), {
            currentCountdown?.cancel()
            FinishedTimerFunction(this)()
        })
        currentCountdown?.start()
        // As on the quick sound: a sound that the timer starts repeats only while loop is on.
        soundPlayer.isPaused = !soundSwitch.isChecked
        logEvent("event_click_play_after", mapOf("params" to time))
    }

    // Stops playback and shows an interstitial before leaving the screen
    private fun handleBackPress() {
        // Before the sound is ready, back presses are ignored entirely and the screen cannot be
        // left this way.
        if (soundReady) {
            logEvent("event_click_back_play_sound")
            vibratorController.cancel()
            soundPlayer.stop()
            currentCountdown?.cancel()
            // Navigation happens only inside the task handed to the interstitial call. If no
            // activity is attached, the screen stays where it is.
            if (activity != null) {
                val fragmentActivity = requireActivity()
                AdManager.getInstance(fragmentActivity).showInterstitial(
                    fragmentActivity, "full_back", BackgroundTask(Runnable {
                        navigateUp()
                    }))
            }

            // When the navigation argument marks a reward as added, the view model's countdown
            // starts right after leaving begins.
            if (isRewardAdded) {
                playSoundViewModel.startCountdown()
            }
        }
    }

    /**
     * ACTION_DOWN toggles playback: it stops a playing sound, or starts one if no timer blocks it.
     * ACTION_UP stops the sound only when looping is off, so without loop the sound plays while
     * the finger is held. With loop on, one tap starts it and the next tap stops it.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (soundPlayer.isPlaying()) {
                    // If sound is playing, turn it off
                    logEvent("event_touch_turn_of_sound_while_loop")
                    vibratorController.cancel()
                    soundPlayer.restart()
                    binding.rippleBackground.stopRipple()
                    view?.let { it.scaleDown() }
                } else {
                    // Otherwise start playback unless a countdown blocks it
                    if (canStartSound) {
                        logEvent("event_touch_turn_on_sound")
                        if (categoryId != DEFAULT_CATEGORY_ID) {
                            logEvent("event_play_sound_from_noti")
                        }
                        markFirstTimeUse()
                        vibratorController.vibrate(isVibrateOn)
                        // Looping is taken from the switch at the moment of the press, so flipping
                        // the switch later does not change a sound that is already playing.
                        soundPlayer.setLooping(soundSwitch.isChecked)
                        soundPlayer.resume()
                        binding.rippleBackground.startRipple()
                        view?.let { it.scaleUp() }
                        // Recording the recent sound and reloading categories happen on every
                        // touch start, not once per screen.
                        playSoundViewModel.addRecentGarroLor(garroLor)
                        playSoundViewModel.loadCategories()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Handle MotionEvent.ACTION_UP
                if (!soundSwitch.isChecked) {
                    logEvent("event_touch_turn_of_sound")
                    vibratorController.cancel()
                    soundPlayer.restart()
                    binding.rippleBackground.stopRipple()
                    view?.let { it.scaleDown() }
                }
            }

            else -> return false
        }

        // Returning true for ACTION_DOWN is what lets this view receive the matching ACTION_UP.
        return true
    }

    /**
     * The first-play event is logged at most once per repository state, because markFirstPlay
     * flips the check that guards it.
     */
    fun markFirstTimeUse() {
        if (!playSoundViewModel.appRepository.isFirstPlay()) {
            logEvent("first_time_user_play_sound_d0")
            playSoundViewModel.appRepository.markFirstPlay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Vibration is cancelled here even when soundReady is false, unlike the cleanup in onStop.
        vibratorController.cancel()
    }

    /**
     * Playback, countdown and vibratorController are stopped when the screen leaves the foreground;
     * binding is still set here since onStop runs before onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        if (soundReady) {
            vibratorController.cancel()
            soundPlayer.restart()
            currentCountdown?.cancel()
            binding.rippleBackground.stopRipple()
        }
    }

    companion object {
        /**
         * Doubles as the default for the intent extra and as the marker for "not opened from a
         * notification".
         */
        private const val DEFAULT_CATEGORY_ID = 0
    }
}
