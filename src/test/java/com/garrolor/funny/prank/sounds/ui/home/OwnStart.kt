package com.garrolor.funny.prank.sounds.ui.home

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import org.robolectric.Shadows.shadowOf

/**
 * Runs a screen that no graph holds and nothing routes to from its own start: the app starts, the
 * screen becomes a destination of the activity's graph (under id) and is opened with args, over the
 * home shell or, with replaceHome, in its place.
 */
object OwnStart {
    fun open(id: Int, screen: Class<out Fragment>, args: Bundle?, replaceHome: Boolean = false): Pair<MainActivity, NavController> {
        val activity = AppStart.start().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        addScreen(nav, id, screen)
        nav.navigate(id, args, navOptions { if (replaceHome) popUpTo(R.id.homeFragment) { inclusive = true } })
        shadowOf(Looper.getMainLooper()).idle()
        return activity to nav
    }

    fun addScreen(nav: NavController, id: Int, screen: Class<out Fragment>) {
        val navigator = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        nav.graph.addDestination(navigator.createDestination().setClassName(screen.name).apply { this.id = id })
    }
}
