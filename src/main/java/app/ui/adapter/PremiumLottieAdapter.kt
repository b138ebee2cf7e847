/*
 * Pages a ViewPager2 through every PremiumLottie constant in declaration order, building each
 * position's PremiumFragment from the constant at that index.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.premium.PremiumFragment
import com.garrolor.funny.prank.sounds.ui.ads.PremiumLottie

class PremiumLottieAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = PremiumLottie.values().size

    override fun createFragment(position: Int): Fragment {
        val lottie = PremiumLottie.values()[position]
        return PremiumFragment.newInstance(lottie)
    }
}
