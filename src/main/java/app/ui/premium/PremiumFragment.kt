package app.ui.premium

import android.animation.ValueAnimator
import app.ui2.BaseViewBindingFragment
import bindings.ViewBindingBase
import com.garrolor.funny.prank.sounds.ui.ads.PremiumLottie
import databinding.FragmentItemPremiumBinding

class PremiumFragment : BaseViewBindingFragment() {
    override fun createBinding(): ViewBindingBase = FragmentItemPremiumBinding.inflate(layoutInflater)

    override fun initView() {
        // Without a "premium_item" argument, the animation view is left untouched.
        val lottieRes = arguments?.getParcelable<PremiumLottie>("premium_item")
        if (lottieRes != null) {
            (binding!! as FragmentItemPremiumBinding).lottiePremium.apply {
                setAnimation(lottieRes.res)
                playAnimation()
                // Loops the animation endlessly.
                repeatCount = ValueAnimator.INFINITE
            }
        }
    }

    override fun initListeners() {}

    override fun initData() {}


    companion object
}
