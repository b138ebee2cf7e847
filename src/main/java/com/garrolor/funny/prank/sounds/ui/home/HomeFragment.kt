/*
 * Hosts the main bottom navigation and binds it to a nested NavHostFragment whose graph and menu
 * are chosen from remote config; the create tab is removed unless config enables it. A badge on
 * the create tab stays visible while the pref_badge preference is unset. It is checked once at
 * setup and again on each effects loading-state change. The gift button requests a category list,
 * and the observer offers a reward dialog for its first entry or shows a toast when the list is
 * empty. Ad support is attached to the activity during listener setup and detached in onDestroy.
 */
package com.garrolor.funny.prank.sounds.ui.home

import app.ads.support.AdUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.R
import app.remoteconfig.ConfigFacade
import app.binding.FragmentHomeBinding
import app.dialog.RewardInterstitialDialog
import app.sounds.effects.EffectsViewModel
import app.ui3.logEvent
import app.ui3.onBackPressed
import app.ui3.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import garrolor.media.BadgePrefs
import utils.ActivityUtils
import app.sounds.ui.SoundsViewModel

class HomeFragment : BaseViewBindingFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment, whereas effectsViewModelLazy is the activity-scoped shared
     * instance.
     */
    private val homeViewModelLazy = viewModel<SoundsViewModel>()

    private val effectsViewModelLazy = sharedViewModel<EffectsViewModel>()

    private val badgePrefsLazy = inject<BadgePrefs>()

    val homeViewModel get() = homeViewModelLazy.value

    override fun createBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        activity?.let { ActivityUtils.setup(it) }

        // A missing config value comes back as null and is treated as false, so the older graph
        // and menu are the default.
        val isNewHome = ConfigFacade().getBoolean("config_enable_new_home") ?: false
        val bottomNavigationView = binding.bottomNavigation
        val enableCreate = ConfigFacade().getBoolean("config_enable_tab_create") ?: false

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment
        binding.bottomNavigation.apply {
            setupWithNavController(navHostFragment.navController)
            // A null tint list leaves the menu icons in their own drawable colours.
            itemIconTintList = null
            // The graph below starts on its first tab each time; a restored selection would not match it.
            isSaveEnabled = false
            if (isNewHome) {
                navHostFragment.navController.setGraph(R.navigation.home_nav_graph_v3)
                bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_v2)
            } else {
                navHostFragment.navController.setGraph(R.navigation.home_nav_graph)
                bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)
            }
        }
        // The create tab stays hidden unless config explicitly enables it. Removed after the menu
        // is inflated, which would otherwise add it back.
        if (!enableCreate) {
            binding.bottomNavigation.menu.removeItem(R.id.nav_create)
        }
        // The gift view is looked up from the root and may be absent, in which case no listener is
        // set.
        binding.root.findViewById<View>(R.id.lottieGift)?.setOnClickListener(this)
        activity?.let { AdUtils.attach(it) }

        // Sets the badge once here; later refreshes come from the loading-state observer in
        // initView.
        updateBadge()
    }

    override fun initView() {
        homeViewModel.airHornsByCategory.observe(viewLifecycleOwner) {
            // Only the first entry is offered; an empty list leads to the toast below instead.
            val garroLorCategory = it.firstOrNull()
            if (garroLorCategory != null) {
                activity?.let { fragmentActivity ->
                    val dialog = RewardInterstitialDialog()
                    dialog.garroLor = garroLorCategory.garroLor
                    dialog.messageRes = R.string.des_gift_ready
                    // Watching plays the chosen sound using the activity that was captured when
                    // the dialog was built.
                    dialog.onWatchListener = {
                        homeViewModel.playSound(fragmentActivity, garroLorCategory.garroLor, garroLorCategory.categoryId)
                    }
                    dialog.onNotThanksListener = { }
                    dialog.show(fragmentActivity.supportFragmentManager, "RewardsInterstitialSoundsDialog")
                }
            } else {
                showToast(context?.getString(R.string.des_unlocked_all) ?: "")
            }
        }

        // The emitted state itself is ignored; each emission only triggers a fresh read of the
        // badge preference.
        effectsViewModelLazy.value.loadingState.observe(viewLifecycleOwner) {
            updateBadge()
        }

    }

    /**
     * Does nothing when the create item view is not found, for example after that item was removed
     * from the menu. For example, if pref_badge has never been written, the badge is visible; once
     * any string is stored, it is hidden.
     */
    fun updateBadge() {
        val pref = badgePrefsLazy.value.prefs
        val value = pref.getString("pref_badge", null)
        binding.bottomNavigation.findViewById<ViewGroup>(R.id.nav_create)?.run {
            var badgeView = findViewById<TextView>(R.id.menuItemBadge)
            // The badge view is added to the menu item the first time it is needed
            if (badgeView == null) {
                LayoutInflater.from(context).inflate(R.layout.item_badge, this, true)
                badgeView = findViewById(R.id.menuItemBadge)
            }
            badgeView?.isVisible = value == null
        }
    }

    override fun initData() {
        onBackPressed {
            activity?.finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lottieGift -> {
                logEvent("click_item_gift", null)
                homeViewModel.loadAirHornsByCategory(8)
            }
        }
    }

    /**
     * Mirrors the attach done in initListeners; if the activity is already gone, the detach is
     * skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let { AdUtils.detach(it) }
    }
}
