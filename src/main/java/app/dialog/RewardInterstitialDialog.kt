/*
 * Shows a non-cancelable reward offer for one sound with a five-second countdown, and maps
 * HomeFragment's listener names onto two callbacks. garroLor and messageRes read and write sound
 * and titleResId. onWatchListener stores into onCloseCallback, and onNotThanksListener stores into
 * onRewardCallback. onViewCreated starts the countdown and keeps it in the shared
 * AppHelpers.currentCountdown, which both taps and onDestroyView stop through cancelTimer.
 * Properties must be set before the view is created, since onViewCreated reads sound and
 * titleResId only once.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import app.ui.CountdownTimer
import app.utils.AppHelpers
import app.binding.DialogRewardInterstitialSoundsBinding
import app.ui3.ImageLoader
import app.ui3.logEvent

class RewardInterstitialDialog : DialogFragment() {

    companion object {
        const val NO_CONTAINER = 0
    }

    var binding: DialogRewardInterstitialSoundsBinding? = null
    var onRewardCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var sound: GarroLor? = null
    var titleResId: Int? = null

    // The names HomeFragment sets: the countdown's end (or a tap on it) watches, the button declines.
    var garroLor: GarroLor?
        get() = sound
        set(value) { sound = value }
    var messageRes: Int?
        get() = titleResId
        set(value) { titleResId = value }
    var onWatchListener: (() -> Unit)?
        get() = onCloseCallback
        set(value) { onCloseCallback = value }
    var onNotThanksListener: (() -> Unit)?
        get() = onRewardCallback
        set(value) { onRewardCallback = value }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            with(manager.beginTransaction()) {
                this.add(this@RewardInterstitialDialog, tag)
                // commit only schedules the add, so onViewCreated and the countdown run after show
                // returns. An IllegalStateException from a host with saved state is printed
                // instead of thrown.
                commit()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_reward_interstitial_sounds,container,false)
        val binding=DialogRewardInterstitialSoundsBinding.bind(view)
        this.binding = binding
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The countdown goes with the view, so it never closes or watches for a gone dialog.
        cancelTimer()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(WRAP_CONTENT,WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel off, back presses and outside taps do nothing. The dialog ends only through
        // the button, the caption or the countdown's finish.
        dialog?.setCancelable(false)
        // The tick callback rewrites the caption each time. On finish the timer runs the close
        // callback and dismisses.
        val timerHandler = CountdownTimer(
            5000,
            CountdownTextUpdater(this),
            FinishTimerAction(this))
        // Kept globally because cancelTimer reads only this field, so it stops this timer.
        AppHelpers.currentCountdown = timerHandler
        timerHandler.start()
        // With no sound set, the image, texts and analytics event are skipped, but the timer and
        // both listeners still run.
        sound?.let { sound ->
            binding?.imageView?.let {
                ImageLoader.loadRemoteImage(
                    it,
                    sound.imageUrl ?: "",
                    binding!!.progressIndicator
                )
            }
            val description = context?.getString(R.string.dialog_reward_des, sound.name).orEmpty()
            // The resource text may carry HTML markup, rendered with the legacy parsing mode. A
            // null context gives empty text.
            binding?.titleText?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            // Falls back to dialog_text_title when titleResId is null.
            binding?.subtitleText?.text = context?.getString(titleResId?:R.string.dialog_text_title)

            // The des_gift_ready message picks its own event name, so that entry is counted apart
            // from all other uses of this dialog.
            if (titleResId==R.string.des_gift_ready){
                logEvent("osv_reward_ads_dialog_from_gift", null)
            }else{
                logEvent("osv_reward_interstitial_dialog", null)
            }
        }
        binding!!.button.setOnClickListener {
            // Cancelling before dismissing keeps the countdown from also running its finish action
            // after this tap.
            cancelTimer()
            dismiss()
            onRewardCallback?.invoke()
        }

        binding!!.captionText.setOnClickListener {
            cancelTimer()
            dismiss()
            onCloseCallback?.invoke()
        }
    }

    fun cancelTimer() {
        AppHelpers.currentCountdown?.cancel()
    }

}
