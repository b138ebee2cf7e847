package adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrolor.funny.prank.sounds.R

/** One onboarding page: a picture, the title and the description (string resources, 0 = none). */
class OnboardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_page, container, false)
        val args = requireArguments()
        args.getInt(ARG_TITLE).takeIf { it != 0 }?.let { view.findViewById<TextView>(R.id.page_title).setText(it) }
        args.getInt(ARG_DESCRIPTION).takeIf { it != 0 }?.let {
            view.findViewById<TextView>(R.id.page_description).setText(it)
        }
        return view
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"

        fun newInstance(title: Int?, description: Int?) = OnboardingPageFragment().apply {
            arguments = bundleOf(ARG_TITLE to (title ?: 0), ARG_DESCRIPTION to (description ?: 0))
        }
    }
}
