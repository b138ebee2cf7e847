/*
 * Starts the picked-categories fragment alone in a plain AppCompatActivity with seven picked
 * categories as arguments, and checks that its list shows five pictures and a tile for the rest.
 */
package com.garrolor.funny.prank.sounds.ui.choose

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import chooser.CategoriesSelectedArgs
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.CategoryItem
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.widget.ImageView
import android.widget.TextView

/**
 * J13, the picked categories: a screen nothing in this version opens, so it is started on its
 * own with its arguments. Five pictures, then "+N" for the rest.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesSelectedTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsFivePicksAndHowManyMore() {
        // Seven categories, ids 1 to 7, each wrapped as a CategoryItem with the flag set and the
        // same image path.
        val picks = (1..7).map { CategoryItem(Category(it, "Category $it", imageUrlCategory = "images/cat_funny.png", itemsCategory = emptyList()), true) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CategoriesSelectedFragment().apply {
            // CategoriesSelectedArgs builds the bundle the fragment reads its picks from, here
            // with false as the second value.
            arguments = CategoriesSelectedArgs(picks.toTypedArray(), false).toBundle()
        }
        // commitNow attaches the fragment before the list is looked up below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Six children: five picked categories and the tile for the rest.
        val list = SoundData.waitFor("the picks") {
            activity.findViewById<RecyclerView>(R.id.rcvCategories)?.takeIf { it.childCount == 6 }
        }
        assertEquals(5, (0..5).count { list.getChildAt(it).findViewById<ImageView>(R.id.ivCategory) != null })
        // Seven picks minus five shown gives +2.
        assertEquals("+2", list.getChildAt(5).findViewById<TextView>(R.id.tvMore).text.toString())
    }
}
