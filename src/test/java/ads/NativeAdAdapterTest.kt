/*
 * Checks where NativeAdAdapter puts ad rows among a wrapped adapter's items, with ads starting at
 * position 2 and repeating every 5 items. The wrapped adapter reports each position as its view
 * type, so the wrapper's view types, read row by row, show ad rows as 900 and every other row as
 * the item it maps to.
 */
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Where the sounds grid puts its native-ad rows, and which item each other row shows. */
@RunWith(RobolectricTestRunner::class)
class NativeAdAdapterTest {
    @After
    fun tearDown() = stopKoin()

    private class Items(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun getItemViewType(position: Int) = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private fun rows(count: Int): List<Int> {
        val adapter = NativeAdAdapter(NativeAdAdapter.Builder().apply {
            adapter = Items(count)
            activity = Robolectric.buildActivity(Activity::class.java).get()
            startPosition = 2
            interval = 5
        })
        // Every wrapper row is read, ad rows included, so the list is one longer than count for
        // each ad placed.
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    @Test
    fun anAdRowBeforeItemTwoAndThenBeforeEveryFifthItem() {
        assertEquals(listOf(0, 1), rows(2))
        assertEquals(listOf(0, 1, 900, 2, 3), rows(4))
        // Eight items: an ad before item 2, then five items (2 to 6) before the next ad, giving 10
        // rows.
        assertEquals(listOf(0, 1, 900, 2, 3, 4, 5, 6, 900, 7), rows(8))
    }
}
