/*
 * Shows one looping premium Lottie animation. newInstance stores the PremiumLottie in the
 * arguments under "premium_item", and initView reads it back under the same key to set and play
 * the animation. Without that argument the view is left untouched.
 */
package app.ui.premium

import android.animation.ValueAnimator
import android.os.Bundle
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.ui.ads.PremiumLottie
import app.binding.FragmentItemPremiumBinding

class PremiumFragment : BaseViewBindingFragment<FragmentItemPremiumBinding>() {
    override fun createBinding(): FragmentItemPremiumBinding = FragmentItemPremiumBinding.inflate(layoutInflater)

    override fun initView() {
        val lottieRes = arguments?.getParcelable<PremiumLottie>("premium_item")
        if (lottieRes != null) {
            binding.lottiePremium.apply {
                setAnimation(lottieRes.res)
                playAnimation()
                // INFINITE makes the animation loop rather than stop after one run.
                repeatCount = ValueAnimator.INFINITE
            }
        }
    }

    override fun initListeners() {}

    override fun initData() {}


    companion object {
        fun newInstance(premiumLottie: PremiumLottie): PremiumFragment = PremiumFragment().apply {
            arguments = Bundle().apply { putParcelable("premium_item", premiumLottie) }
        }
    }
}
