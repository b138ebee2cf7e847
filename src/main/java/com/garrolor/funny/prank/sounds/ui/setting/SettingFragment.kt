/*
 * Runs the settings screen: an upgrade header, rows for feedback, rating, sharing, trending and
 * vibration, a vibration switch and a bottom banner. createBinding checks the layout's views.
 * initView restores the switch from VibrateSettingViewModel and sets row visibility from premium
 * status and remote config. initListeners routes row clicks to onClick and switch changes to
 * VibrateCheckedListener. onClick matches the clicked view's id to log an event and then navigate,
 * show the rate dialog or open a share chooser.
 */
package com.garrolor.funny.prank.sounds.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ads.core.AdManager
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.widget.StrokedTextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.remoteconfig.ConfigFacade
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSettingBinding
import app.ui3.isPremiumAccount
import app.ui3.logEvent
import app.ui3.navigate
import rating.RateAppManager
import app.viewmodel.VibrateSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingmodel.VibrateCheckedListener

class SettingFragment : BaseViewBindingFragment<FragmentSettingBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Resolved against this fragment's view model store and its saved state owner
    private val viewModel: VibrateSettingViewModel by viewModel()


    override fun createBinding(): FragmentSettingBinding {
        val view = layoutInflater.inflate(R.layout.fragment_setting, null, false)
        // missingId follows each lookup in turn, so a missing view is reported by its resource
        // name. For example, a layout without rlShare fails with the name of rlShare once banner
        // through rlRate have been found. Eleven ids are checked, but toolbar, tvFeedback and
        // tvToolbar are not kept.
        var missingId = R.id.banner
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner)
        if (adContainer != null) {
            missingId = R.id.btnUpgrade
            // btnUpgrade becomes headerLayout, and the rl rows become firstRow to fifthRow in
            // lookup order. onClick still tells them apart by their R.id values.
            val headerLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnUpgrade)
            if (headerLayout != null) {
                missingId = R.id.rlFeedback
                val firstRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlFeedback)
                if (firstRow != null) {
                    missingId = R.id.rlRate
                    val secondRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlRate)
                    if (secondRow != null) {
                        missingId = R.id.rlShare
                        val thirdRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlShare)
                        if (thirdRow != null) {
                            missingId = R.id.rlTrending
                            val fourthRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlTrending)
                            if (fourthRow != null) {
                                missingId = R.id.rlVibrate
                                val fifthRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlVibrate)
                                if (fifthRow != null) {
                                    missingId = R.id.switchVibrate
                                    val toggleSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchVibrate)
                                    if (toggleSwitch != null) {
                                        missingId = R.id.toolbar
                                        if (ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) != null) {
                                            missingId = R.id.tvFeedback
                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvFeedback) != null) {
                                                missingId = R.id.tvToolbar
                                                if (ViewBindings.findChildViewById<StrokedTextView>(view, R.id.tvToolbar) != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a ConstraintLayout.
                                                    return FragmentSettingBinding(
                                                        view as ConstraintLayout, adContainer, headerLayout,
                                                        firstRow, secondRow, thirdRow, fourthRow, fifthRow,
                                                        toggleSwitch
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun initView() {
        val isVibrateOn = viewModel.isVibrateOn()

        // Setting isChecked fires the switch's change listener only if that listener is already
        // attached when this runs.
        binding.toggleSwitch.isChecked = isVibrateOn
        logEvent("osv_setting", null)
        activity?.let {
            val adContainer = binding.adContainer
            // Same lazy AdManager.instance setup as on the feedback screen: created from the
            // activity once, then reused.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(it)
            }
            val adManager = AdManager.instance!!
            adManager.bannerAds.loadAndShowBanner(
                it, adContainer, "cls_banner_other", "bottom", null
            )
        }

        val isPremiumAccount = isPremiumAccount()

        // Premium accounts do not see the upgrade header.
        binding.headerLayout.isVisible = !isPremiumAccount

        // A null config value falls back to false, which hides the trending row.
        val isNewHome = ConfigFacade().getBoolean("config_enable_new_home") ?: false

        binding.fourthRow.isVisible = isNewHome

    }

    override fun initData() {
    }

    override fun initListeners() {
        with(binding) {
            // All six clickable views share this fragment as their click listener, and onClick
            // tells them apart by view id.
            headerLayout.setOnClickListener(this@SettingFragment)
            firstRow.setOnClickListener(this@SettingFragment)
            secondRow.setOnClickListener(this@SettingFragment)
            thirdRow.setOnClickListener(this@SettingFragment)
            fifthRow.setOnClickListener(this@SettingFragment)
            fourthRow.setOnClickListener(this@SettingFragment)
            // Switch changes go to a VibrateCheckedListener that is given this fragment.
            toggleSwitch.setOnCheckedChangeListener(VibrateCheckedListener(this@SettingFragment))
        }

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {

            R.id.btnUpgrade -> {
                logEvent("event_click_upgrade_setting", null)
                // These navigations pass no arguments, unlike the trending row.
                navigate(R.id.removeAdsFragment, null)
            }

            R.id.rlFeedback -> {
                logEvent("event_click_feedback_setting", null)
                navigate(R.id.feedbackFragment, null)
            }

            R.id.rlRate -> {
                logEvent("event_click_rate_setting", null)
                // The fragment and the app name string are passed to the rate dialog.
                RateAppManager.showRateDialog(this, getString(R.string.app_name))
            }


            R.id.rlShare -> {
                logEvent("event_click_share_setting", null)
                // Nothing is shared when the fragment has no context.
                context?.let {
                    val title = getString(R.string.app_name)
                    try {
                        // The share text ends with the store page address built from this package
                        // name, so it follows the installed application id.
                        val packageName = it.packageName
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, title)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                """
               I would like invite you to download this app

https://play.google.com/store/apps/details?id=${packageName}
               """.trimIndent()
                            )
                        }
                        // The share intent is wrapped in a chooser titled "Choose one". Any
                        // exception thrown while building or starting it is swallowed, and the
                        // click then does nothing further.
                        it.startActivity(
                            Intent.createChooser(shareIntent, "Choose one")
                        )
                    } catch (e: Exception) {
                        // do nothing
                    }
                }

            }

            // Opened with showBack set to true, the same as the main screen options.
            R.id.rlTrending -> {
                navigate(R.id.trendingFragment, Bundle().apply { putBoolean("showBack", true) })
            }
        }
    }


}
