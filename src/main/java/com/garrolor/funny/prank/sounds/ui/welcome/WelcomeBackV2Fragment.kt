/*
 * A welcome-back onboarding screen where the user plays three sample sounds before moving on.
 * After the view model's sampleItems emits, each thumbnail is tagged with its index, and a tap on
 * an unplayed trial selects it and plays its sound through the shared SoundPlayer. The fragment is
 * the player's listener, so playback ending resets the item, marks it played and may open
 * FinishOnboardDialog. selectedIndex ties the tap path and the player callback together. The
 * listener is added in onResumeScreen and removed in onDestroy.
 */
package com.garrolor.funny.prank.sounds.ui.welcome

import android.view.View
import app.ui3.logEvent
import app.ui3.makeInvisible
import app.ui3.show
import app.ui3.showNativeAd
import com.google.android.exoplayer2.Player
import d9.WelcomeBackV2Binding
import f9.FinishOnboardDialog
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import q9.FinishOnboardCallback
import t8.NextClickListener
import u9.OnboardingViewModel
import v8.BaseBindingFragment
import w9.SoundPlayer
import utils.collectIn
import x7.TrialItemBinding

class WelcomeBackV2Fragment : BaseBindingFragment<WelcomeBackV2Binding>(), View.OnClickListener,
    Player.Listener {
    /**
     * LazyThreadSafetyMode.NONE takes no lock on first access, so the first read must not race
     * across threads.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OnboardingViewModel>()
    }
    private val soundPlayerLazy = lazy {
        get<SoundPlayer>()
    }
    /**
     * -1 means no trial is playing; otherwise it is the 0 to 2 index whose sound was started last.
     */
    private var selectedIndex = -1

    override fun createBinding(): WelcomeBackV2Binding {
        return WelcomeBackV2Binding.inflate(layoutInflater)
    }

    override fun bindClickListeners() {
        binding.trial1.thumbnail.setOnClickListener(this)
        binding.trial2.thumbnail.setOnClickListener(this)
        binding.trial3.thumbnail.setOnClickListener(this)
        binding.btnNext.setOnClickListener(NextClickListener(this))
    }

    override fun onResumeScreen() {
        soundPlayerLazy.value.addListener(this)
        showNativeAd("native_onboard", binding.nativeAd)
        logEvent("osv_onboarding2", null)
    }

    override fun observeState() {
        // Tags are only set after sampleItems emits; before that, taps fail the Int check in
        // onClick and do nothing.
        collectIn(viewModelLazy.value.sampleItems) { _ ->
            listOf(binding.trial1, binding.trial2, binding.trial3).forEachIndexed { index, item ->
                item.thumbnail.tag = index
            }
        }
    }

    override fun onClick(v: View?) {
        val index = v?.tag as? Int
        // Taps are ignored for trials already played.
        if (index == null || isTrialPlayed(index)) {
            return
        }
        // Switching mid-playback counts the interrupted trial as played: tap trial 0, then trial 1
        // before it ends, and trial 0 is marked and reset.
        if (selectedIndex != -1) {
            viewModelLazy.value.markTrialPlayed(selectedIndex)
            toggleBinding(selectedIndex, false)
        }
        toggleBinding(index, true)
        // index is 0 to 2 from the tags, so sampleItems must hold at least that many entries or
        // this throws.
        val sound = viewModelLazy.value.sampleItems.value[index].sound
        selectedIndex = index
        // The current sample is stopped first, so only the new trial's sound plays.
        soundPlayerLazy.value.stop()
        soundPlayerLazy.value.playSampleAudio(sound)
    }

    override fun onDestroy() {
        soundPlayerLazy.value.removeListener(this)
        super.onDestroy()
    }

    // Called by the sound player; only its ended state is acted on
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // If selectedIndex is -1, toggleBinding finds no item and changes nothing.
            toggleBinding(selectedIndex, false)
            // A true result opens the finish dialog, with a callback that points back to this
            // fragment.
            if (viewModelLazy.value.markTrialPlayed(selectedIndex)) {
                val dialog = FinishOnboardDialog()
                dialog.onFinishOnboard = FinishOnboardCallback(this)
                dialog.show(childFragmentManager, dialog.tag)
            }
            // Clearing the index keeps the next tap from marking this trial a second time.
            selectedIndex = -1
        }
    }

    /**
     * Indexes outside 0 to 2 count as unplayed.
     */
    private fun isTrialPlayed(index: Int): Boolean {
        return when (index) {
            0 -> viewModelLazy.value.trial1Played
            1 -> viewModelLazy.value.trial2Played
            2 -> viewModelLazy.value.trial3Played
            else -> false
        }
    }

    // Shows the selected state of a trial item, or resets it to idle when isSelected is false
    private fun toggleBinding(index: Int, isSelected: Boolean) {
        // The click event is logged only when a trial is selected; any other index gives a null
        // item, so no view changes.
        val item: TrialItemBinding? = when (index) {
            0 -> {
                if (isSelected) logEvent("click_ah_onboarding2", null)
                binding.trial1
            }

            1 -> {
                if (isSelected) logEvent("click_ghost_onboarding2", null)
                binding.trial2
            }

            2 -> {
                if (isSelected) logEvent("click_vampire_onboarding2", null)
                binding.trial3
            }

            else -> null
        }
        // Deselecting restores the idle icon and hides the selected layout; selecting only shows
        // the selected layout.
        if (!isSelected) {
            item?.let { it.idleIcon.show() }
            item?.let { it.selectedLayout.makeInvisible() }
        } else {
            item?.let { it.selectedLayout.show() }
        }
    }
}
