package com.garrolor.funny.prank.sounds

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import callbacks.OnboardingListener
import kj.NavigationCallback

/**
 * The app's one activity after the splash: hosts the main navigation graph, which starts at the
 * onboarding router (language, onboarding pages or straight to home).
 */
class MainActivity : AppCompatActivity(), NavigationCallback, OnboardingListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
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
