/*
 * Supplies ViewPager2 with one TrendingListFragment page per entry in titles, so the single month
 * title gives exactly one page.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrolor.funny.prank.sounds.R
import ui.trending.TrendingListFragment

class TrendingPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val titles = listOf(R.string.title_month)

    override fun getItemCount(): Int = titles.size

    /**
     * The position indexes titles, so the fragment receives a string resource id, not text.
     */
    override fun createFragment(position: Int): Fragment {
        // Khởi tạo fragment và truyền dữ liệu qua arguments
        return TrendingListFragment.newInstance(titles[position])
    }
}
