/*
 * Feeds the pager two fixed pages, each a pair of title and description resource ids that
 * createFragment hands to OnboardingPageFragment along with the page's position.
 */
package adapters

import adapter.OnboardingPageFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrolor.funny.prank.sounds.R

/** The two onboard pages, each with its title and description. */
class OnboardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The page count follows the size of this list.
     */
    private val pages = listOf(
        R.string.onboard_title_1 to R.string.onboard_description_1,
        R.string.onboard_title_2 to R.string.onboard_description_2
    )

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment =
        OnboardingPageFragment.newInstance(position, pages[position].first, pages[position].second)
}
