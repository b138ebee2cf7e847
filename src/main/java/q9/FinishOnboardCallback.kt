package q9

import androidx.fragment.app.Fragment
import callbacks.OnboardingListener

/** Leaves onboarding from the finish dialog: hands over to the host's Next. */
class FinishOnboardCallback(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? OnboardingListener)?.onNextClicked(fragment)
    }
}
