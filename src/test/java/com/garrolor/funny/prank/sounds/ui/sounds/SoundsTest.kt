/*
 * Checks the sounds tab's category grid and one category's sound list, both built from the local
 * sound-data server. The home list holds four categories plus a native-ad row at position 2, so
 * names are read from positions 0, 1, 3 and 4. Row 1 is expected to carry the new badge, row 3 the
 * event badge, and row 0 neither. Clicking row 0 opens Air Horn, whose three sounds show no lock
 * on the first two and a lock on the third.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sounddata.SoundDataServer

/** J3: the sounds tab's category grid from the sound data, and a category's sounds. */
@RunWith(RobolectricTestRunner::class)
class SoundsTest {
    private lateinit var server: SoundDataServer

    @Before
    fun setUp() {
        server = SoundData.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun soundsTabListsTheCategoriesAndACategoryItsSoundsUnlockedFirst() {
        val activity = AppStart.start().get()
        // 4 categories and, as the user is not premium, a native-ad row at position 2
        SoundData.waitFor("the categories") {
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 5 }
        }
        // SoundData.row scrolls each position into view before returning it, because a
        // RecyclerView only binds rows it has laid out.
        val names = listOf(0, 1, 3, 4).map { SoundData.row(activity, it).findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(listOf("Air Horn", "Fart", "Funny", "Coming Soon"), names)
        assertEquals(View.VISIBLE, SoundData.row(activity, 1).findViewById<View>(R.id.rlNew).visibility)
        assertEquals(View.VISIBLE, SoundData.row(activity, 3).findViewById<View>(R.id.rlEvent).visibility)
        assertEquals(View.GONE, SoundData.row(activity, 0).findViewById<View>(R.id.rlNew).visibility)

        SoundData.row(activity, 0).performClick()
        SoundData.waitFor("the category") { SoundData.currentFragment(activity) as? DetailsCategoryFragment }
        // The category's list is looked up by the same rcvCategory id, so the item count of 3 is
        // what shows it has replaced the five-item home list.
        SoundData.waitFor("its sounds") {
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 3 }
        }
        val sounds = (0..2).map { SoundData.row(activity, it) }
        assertEquals(listOf("Classic Horn", "Stadium Horn", "Truck Horn"),
            sounds.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        // Lock visibility is read in list order, so the unlocked sounds must come first.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            sounds.map { it.findViewById<View>(R.id.ivLock).visibility })
        assertEquals("Air Horn", activity.findViewById<TextView>(R.id.tvToolbar).text.toString())
    }
}
