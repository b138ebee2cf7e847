package t8

import android.view.View
import androidx.fragment.app.Fragment
import callbacks.OnboardingListener

/** The welcome screen's Next button: hands over to the host's Next. */
class NextClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? OnboardingListener)?.onNextClicked(fragment)
    }
}
