package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norridor.data.model.OnboardingItem

/** One page per onboarding item: its picture (the host shows the item's texts). */
class OnboardingPagerAdapter(fragment: Fragment, private val items: List<OnboardingItem>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = OnboardingPageFragment.newInstance(position)
}
