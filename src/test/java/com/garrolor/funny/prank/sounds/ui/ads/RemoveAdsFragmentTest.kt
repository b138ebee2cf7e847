/*
 * Walks the upgrade flow from the settings tab: a configured banner shows, Upgrade opens the
 * remove-ads screen with three pages and the catalog price, a tap there starts a purchase that
 * stays pending, and only the test's completion of it sets the premium flag, returns home and
 * hides the banner and upgrade row. tearDown clears Remote Config defaults and the
 * BillingViewModel singleton so the next test starts without them.
 */
package com.garrolor.funny.prank.sounds.ui.ads

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import billing.BillingViewModel
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.AdsRemoteSource

/** J11 from the settings' upgrade row: the pages and the price; Upgrade stays unpaid until the store completes it. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsFragmentTest {
    private val server = SoundData.start()

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        BillingViewModel.instance = null
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun upgradeStaysUnpaidUntilTheStoreCompletesThePurchaseThenAdsAreOff() {
        // the settings banner's placement, as the remote ad config publishes it
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(AdsRemoteSource.CONFIG_KEY to
            "{\"enabled\":true,\"ad_units\":{\"cls_banner_other\":[{\"active\":true,\"direct\":false,\"network\":\"admob\"," +
            "\"unit_id\":\"ca-app-pub-3940256099942544/6300978111\"}]}}"))
        val activity = AppStart.start().get()
        val looper = shadowOf(Looper.getMainLooper())
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
        looper.idle()
        // The banner shows because the config above activates the settings banner placement,
        // cls_banner_other.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.banner).visibility)
        activity.findViewById<View>(R.id.btnUpgrade).performClick()
        looper.idle()
        assertEquals(R.id.removeAdsFragment, AppStart.currentDestination(activity))
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager2).adapter!!.itemCount)

        val billing = BillingViewModel.instance!!
        // Each catalog entry is split on |, with the product id first and the price second; the
        // entry matching billing's product id gives the price put into the title string.
        val price = activity.resources.getStringArray(R.array.billing_catalog)
            .map { it.split("|") }.single { it[0] == billing.productId }[1]
        assertEquals(activity.getString(R.string.title_one_time_payment_of, price),
            activity.findViewById<TextView>(R.id.tvPrice).text.toString())

        // A second Upgrade, now on the remove-ads screen, starts the purchase; without the store's
        // completion the screen stays and premium stays false.
        activity.findViewById<View>(R.id.btnUpgrade).performClick()
        looper.idle()
        val prefs = activity.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
        assertEquals(R.id.removeAdsFragment, AppStart.currentDestination(activity))
        assertFalse(prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false))

        // the store's side of the pending purchase, played by the test
        billing.billingProcessor!!.completePurchase(billing.productId)
        looper.idle()
        // Completion sends the app home and stores premium.
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))
        assertTrue(prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false))
        // on settings again: no upgrade row for a premium account, and no banner
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
        // The upgrade row is looked up once it exists again after the tab switch.
        val upgrade = SoundData.waitFor("the settings again") { activity.findViewById<View>(R.id.btnUpgrade) }
        assertEquals(View.GONE, upgrade.visibility)
        // With premium stored the banner stays hidden even though its placement is still active in
        // the config.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.banner).visibility)
    }
}
