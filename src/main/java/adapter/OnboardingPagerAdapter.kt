package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norridor.data.model.OnboardingItem

/** One page per onboarding item: its picture, and its texts unless the host shows them (withTexts). */
class OnboardingPagerAdapter(
    fragment: Fragment, private val items: List<OnboardingItem>, private val withTexts: Boolean = false
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = if (withTexts) {
        OnboardingPageFragment.newInstance(position, items[position].title ?: 0, items[position].description ?: 0)
    } else {
        OnboardingPageFragment.newInstance(position)
    }
}
