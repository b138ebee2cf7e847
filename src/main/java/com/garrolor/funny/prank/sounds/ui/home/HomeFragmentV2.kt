/*
 * Second home screen that binds its bottom navigation to a nested NavHostFragment without choosing
 * a graph or menu in code. It keeps the menu icons untinted and attaches ad support to the
 * activity, detaching it in onDestroy. Back press finishes the activity, and initView has nothing
 * to set up.
 */
package com.garrolor.funny.prank.sounds.ui.home

import app.ads.support.AdUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.R
import app.binding.FragmentHomeV2Binding
import app.ui3.onBackPressed
import utils.ActivityUtils

class HomeFragmentV2 : BaseViewBindingFragment<FragmentHomeV2Binding>() {


    override fun createBinding(): FragmentHomeV2Binding {
        return FragmentHomeV2Binding.inflate(layoutInflater)
    }

    override fun initListeners() {
        activity?.let { ActivityUtils.setup(it) }

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.home_nav_fragment_v2) as NavHostFragment
        binding.bottomNavigation.run {
            setupWithNavController(navHostFragment.navController)
            itemIconTintList = null
        }
        activity?.let { AdUtils.attach(it) }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when the fragment no longer has an activity.
        activity?.let { AdUtils.detach(it) }
    }

    override fun initData() {
        onBackPressed {
            activity?.finish()
        }

    }

    override fun initView() {

    }

}
