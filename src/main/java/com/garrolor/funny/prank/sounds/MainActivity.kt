package com.garrolor.funny.prank.sounds

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import app.sounds.ui.SoundsViewModel
import callbacks.OnboardingListener
import kj.NavigationCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's one activity after the splash: hosts the main navigation graph, which starts at the
 * onboarding router (language, onboarding pages or straight to home). A persistent notification
 * tile's category opens once the home's sounds tab shows.
 */
class MainActivity : AppCompatActivity(), NavigationCallback, OnboardingListener {
    private val soundsViewModel: SoundsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) openNotificationCategory(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openNotificationCategory(intent)
    }

    private fun homeOnBackStack() = runCatching {
        Navigation.findNavController(this, R.id.nav_host_fragment).getBackStackEntry(R.id.homeFragment)
    }.isSuccess

    /** Hands a tile's category on to SoundsFragment, which opens it; without one nothing changes. */
    private fun openNotificationCategory(intent: Intent) {
        val categoryId = intent.getIntExtra("category_id_from_persistent_notification", 0)
        if (categoryId != 0) {
            // Over a running home shell the home comes up afresh on its sounds tab; during the first
            // run's language and onboarding screens (and at the start) the category waits for it.
            if (homeOnBackStack()) navigateToMain()
            soundsViewModel.statusMessage.value =
                categoryId to (intent.getStringExtra("category_name_from_persistent_notification") ?: "")
        }
    }

    /** Leaves the onboarding flow for the home shell; back from home does not return to it. */
    fun navigateToMain() {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.homeFragment, null, navOptions {
            popUpTo(R.id.main_nav_graph) { inclusive = true }
        })
    }

    override fun onNextClicked(fragment: Fragment) {
        navigateToMain()
    }
}
