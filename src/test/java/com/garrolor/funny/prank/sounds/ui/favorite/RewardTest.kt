/*
 * Drives the rewarded-ad unlock flows from app start: a locked sound unlocked through the reward
 * dialog, through the favourites gift dialog, and through the home gift's reward-interstitial,
 * plus the case where nothing is left to unlock. Before each test, setUp starts the SoundData
 * server and seeds the remote config defaults with an ad config holding one rewarded and one
 * reward-interstitial placement. After each test, tearDown stops Koin and the server. Tests move
 * through the UI by clicks, use SoundData.waitFor to wait for views or fragments to appear, and
 * read unlock state from the AppRepository in Koin's global context. The last test hosts
 * RewardInterstitialDialog alone in a plain FragmentActivity and runs its countdown by advancing
 * main-looper time.
 */
package com.garrolor.funny.prank.sounds.ui.favorite

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RewardDialog
import app.dialog.RewardGiftDialog
import app.dialog.RewardInterstitialDialog
import app.loader.AppRepository
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.ui.home.HomeFragment
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import remote.AdsRemoteSource
import sounddata.SoundDataServer
import java.time.Duration

/** J7: locked sounds unlocked by a rewarded ad: the reward dialog, the gift dialog, the reward-interstitial countdown. */
@RunWith(RobolectricTestRunner::class)
class RewardTest {
    /**
     * Kept from setUp so tearDown stops the same server instance this test started.
     */
    private lateinit var server: SoundDataServer

    @Before
    fun setUp() {
        server = SoundData.start()
        // the rewarded placements, as the remote ad config publishes them
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(AdsRemoteSource.CONFIG_KEY to
            "{\"enabled\":true,\"ad_units\":{\"reward_ads\":[{\"active\":true,\"direct\":false,\"network\":\"admob\"," +
            "\"unit_id\":\"ca-app-pub-3940256099942544/5224354917\"}],\"reward_interstitial\":[{\"active\":true," +
            "\"network\":\"admob\",\"unit_id\":\"ca-app-pub-3940256099942544/5354046379\"}]}}"))
    }

    /**
     * stopKoin clears the global Koin context that unlockedIds reads, so the next test's app start
     * does not find this test's definitions.
     */
    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    /**
     * Resolves AppRepository at call time, so it reads the instance of the app this test started.
     * It keeps only the ids, in the order the repository returns them, which the equality checks
     * against one-element lists depend on.
     */
    private fun unlockedIds() = GlobalContext.get().get<AppRepository>().getUnlockedHorns().map { it.id }

    @Test
    fun aLockedSoundUnlocksThroughTheRewardDialogAndThenPlays() {
        val activity = AppStart.start().get()
        // The lambda returns null until the adapter holds exactly five categories, and only a
        // non-null result ends the wait.
        SoundData.waitFor("the categories") {
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 5 }
        }
        SoundData.row(activity, 0).performClick()
        SoundData.waitFor("the category") { SoundData.currentFragment(activity) as? DetailsCategoryFragment }
        // The category screen reuses the rcvCategory id for its sound list, so this count of three
        // is the sounds, not the five categories.
        SoundData.waitFor("its sounds") {
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 3 }
        }
        // Row index 2 is the third sound, which must start locked for the reward path to be taken.
        assertEquals(View.VISIBLE, SoundData.row(activity, 2).findViewById<View>(R.id.ivLock).visibility)

        // the locked Truck Horn asks for an ad; watching shows the rewarded test ad, which closes by itself
        SoundData.row(activity, 2).performClick()
        // A hard cast, not as?, so the test fails at once if the tap did not show the dialog under
        // this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("RewardsSoundsDialog") as RewardDialog
        dialog.requireView().findViewById<View>(R.id.btnWatch).performClick()
        // Advances two seconds of virtual time so the ad's show, close and reward callbacks posted
        // to the main looper all run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Accepts a dialog that is still being removed as well as one already gone.
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        // the reward keeps the sound unlocked; the list shows it without its lock, and a tap plays it
        assertTrue("ah-3" in unlockedIds())
        // The row is read again until it rebinds without its lock, because the list updates after
        // the reward rather than in the same frame.
        val row = SoundData.waitFor("the unlocked sound") {
            SoundData.row(activity, 2).takeIf { it.findViewById<View>(R.id.ivLock).visibility == View.GONE }
        }
        row.performClick()
        val player = SoundData.waitFor("the player") { SoundData.currentFragment(activity) as? PlaySoundFragment }
        // The player gets the sound as the Parcelable argument named garroLor.
        assertEquals("Truck Horn", player.requireArguments().getParcelable<GarroLor>("garroLor")!!.name)
        // A hidden backgroundView is taken as the signal that the sound has loaded and can be
        // played.
        SoundData.waitFor("the sound to load") {
            activity.findViewById<View>(R.id.backgroundView)?.takeIf { it.visibility == View.GONE }
        }
        // Only a touch down is sent, and it alone must start playback.
        SoundData.touch(activity.findViewById(R.id.ivPhoto), MotionEvent.ACTION_DOWN)
        assertTrue(player.soundPlayer.isPlaying())
    }

    @Test
    fun theGiftDialogUnlocksTheChosenSoundAndOpensIt() {
        val activity = AppStart.start().get()
        FavoriteTest.openFavourites(activity)
        activity.findViewById<View>(R.id.lottieGift).performClick()

        // the first locked sound of each category, the first one chosen and described
        val gift = SoundData.waitFor("the gift dialog") {
            activity.supportFragmentManager.findFragmentByTag("RewardsGiftDialog") as? RewardGiftDialog
        }
        val list = gift.requireView().findViewById<RecyclerView>(R.id.rcvCategory)
        // The gift list waits for three entries before the description is checked.
        SoundData.waitFor("the locked sounds") { list.adapter?.takeIf { it.itemCount == 3 } }
        val description = gift.requireView().findViewById<TextView>(R.id.tvDes)
        // Waits on the description text, which fills in after the list, until it names the first
        // choice.
        SoundData.waitFor("the chosen sound") { description.text.toString().takeIf { "Truck Horn" in it } }

        // OK watches the rewarded test ad; the reward unlocks the sound and opens it as a reward
        gift.requireView().findViewById<View>(R.id.btnOk).performClick()
        val player = SoundData.waitFor("the player") { SoundData.currentFragment(activity) as? PlaySoundFragment }
        assertEquals("Truck Horn", player.requireArguments().getParcelable<GarroLor>("garroLor")!!.name)
        // isRewardAdded tells the player it was opened through a reward.
        assertTrue(player.requireArguments().getBoolean("isRewardAdded"))
        // An exact list, so the gift must unlock only the chosen sound and none of the other two
        // offered.
        assertEquals(listOf("ah-3"), unlockedIds())
    }

    @Test
    fun theHomeGiftShowsTheAdThenOpensTheUnlockedSoundInItsCategory() {
        val activity = AppStart.start().get()
        // lottieGift is looked for only among the direct children of the home root, and first
        // throws if it is not one of them.
        val home = SoundData.currentFragment(activity) as HomeFragment
        (home.requireView() as ViewGroup).let { root -> (0 until root.childCount).map(root::getChildAt) }
            .first { it.id == R.id.lottieGift }.performClick()
        val gift = SoundData.waitFor("the gift") {
            activity.supportFragmentManager.findFragmentByTag("RewardsInterstitialSoundsDialog") as? RewardInterstitialDialog
        }
        // its countdown watches: the rewarded-interstitial ad shows before the player
        SoundData.waitFor("the ad") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== gift.dialog } }
        // Still on home while the ad shows, which proves the player opens only after the ad.
        assertTrue(SoundData.currentFragment(activity) is HomeFragment)
        val player = SoundData.waitFor("the player") { SoundData.currentFragment(activity) as? PlaySoundFragment }
        assertEquals("Truck Horn", player.requireArguments().getParcelable<GarroLor>("garroLor")!!.name)
        // The player is opened inside the sound's category, here category 1.
        assertEquals(1, player.requireArguments().getInt("categoryId"))
        assertEquals(listOf("ah-3"), unlockedIds())
    }

    @Test
    fun theGiftWithEverythingUnlockedOnlySaysSo() {
        val activity = AppStart.start().get()
        val repository = GlobalContext.get().get<AppRepository>()
        // Marks all three ids as unlocked before the gift is tapped, so it has nothing left to
        // offer.
        repository.saveUnlockedHorns(listOf("ah-3", "fa-1", "fu-2").map { GarroLor(id = it) })
        FavoriteTest.openFavourites(activity)
        activity.findViewById<View>(R.id.lottieGift).performClick()
        // Waits for any toast text, then checks it is the all-unlocked message.
        SoundData.waitFor("the toast") { ShadowToast.getTextOfLatestToast() }
        assertEquals(activity.getString(R.string.des_unlocked_all), ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("RewardsGiftDialog"))
    }

    @Test
    fun theRewardInterstitialCountsDownThenWatchesOrDeclines() {
        // A plain FragmentActivity is used, so only the dialog runs, with no app navigation; setup
        // brings it to resumed.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val horn = GarroLor("ah-3", "Truck Horn", "images/air_horn.png", "sounds/air_horn.wav", isLock = true)
        // Records each listener call in order, so a double or wrong call shows up in the list
        // equality.
        val calls = mutableListOf<String>()
        // Each call builds a fresh dialog, sets its sound, message and listeners before show, then
        // idles so its view exists when the caller reads it.
        fun show() = RewardInterstitialDialog().apply {
            garroLor = horn
            messageRes = R.string.des_gift_ready
            onWatchListener = { calls += "watch" }
            onNotThanksListener = { calls += "no thanks" }
        }.also {
            it.show(activity.supportFragmentManager, "reward")
            shadowOf(Looper.getMainLooper()).idle()
        }

        // the countdown ticks in its caption, then watches by itself and closes
        val first = show()
        val caption = first.requireView().findViewById<TextView>(R.id.tvTimer)
        // The caption starts at 4, formatted through dialog_reward_format_text.
        assertEquals(activity.getString(R.string.dialog_reward_format_text, 4), caption.text.toString())
        assertEquals(activity.getString(R.string.des_gift_ready),
            first.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        // Six virtual seconds is more than the countdown needs, so the automatic watch must have
        // fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("watch"), calls)
        assertFalse(first.isAdded)

        // the button declines: the countdown stops and never watches
        calls.clear()
        val second = show()
        // Declining before the countdown ends must cancel it, which the later six seconds of
        // idling check.
        second.requireView().findViewById<View>(R.id.btnNoThanks).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(listOf("no thanks"), calls)
        assertFalse(second.isAdded)

        // its screen goes while it counts down: the countdown goes too and never watches
        calls.clear()
        show()
        // Pausing, stopping and destroying the activity while the dialog is still counting must
        // take the countdown down with it.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Neither listener ran, not even no thanks, since the dialog went with its screen.
        assertEquals(emptyList<String>(), calls)
    }
}
