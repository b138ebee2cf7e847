package callbacks

import androidx.fragment.app.Fragment

/**
 * The host's "next" callback from the onboarding pages.
 */
interface OnboardingListener {
    fun onNextClicked(fragment: Fragment)
}
