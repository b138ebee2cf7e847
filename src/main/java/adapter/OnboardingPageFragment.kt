/*
 * Builds one onboarding page view from its bundle. newInstance packs a position and two optional
 * string resource ids into the arguments, and onCreateView reads them back to tint the picture and
 * fill in the texts.
 */
package adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrolor.funny.prank.sounds.R

/**
 * One onboarding page: a picture (pages take turns among three colours) and, when given, a title
 * and a description (string resources).
 */
class OnboardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_page, container, false)
        val args = requireArguments()
        // The position picks a colour in turn: position 4 gives 4 % 3 = 1, the second colour.
        val colour = PAGE_COLOURS[args.getInt(ARG_POSITION) % PAGE_COLOURS.size]
        view.findViewById<View>(R.id.page_picture).backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), colour)
        // An id of 0 means no text was given, so the layout's own text stays.
        args.getInt(ARG_TITLE).takeIf { it != 0 }?.let { view.findViewById<TextView>(R.id.page_title).setText(it) }
        args.getInt(ARG_DESCRIPTION).takeIf { it != 0 }?.let {
            view.findViewById<TextView>(R.id.page_description).setText(it)
        }
        return view
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private val PAGE_COLOURS = listOf(R.color.primary, R.color.accent, R.color.onboard_check)

        /**
         * The values travel in the argument bundle so the system can recreate the fragment with
         * them; a title or description left at its default of 0 shows no text.
         */
        fun newInstance(position: Int, title: Int = 0, description: Int = 0) = OnboardingPageFragment().apply {
            arguments = bundleOf(ARG_POSITION to position, ARG_TITLE to title, ARG_DESCRIPTION to description)
        }
    }
}
