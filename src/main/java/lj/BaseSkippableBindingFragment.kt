package lj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the onboarding pages: the binding lives from onCreateView to onDestroyView; once the view
 * exists setupViews runs, then observeViewModel. System back is ignored unless the pages are
 * skippable.
 */
abstract class BaseSkippableBindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    abstract fun inflateBinding(): VB

    abstract fun setupViews()

    abstract fun isSkippable(): Boolean

    open fun observeViewModel() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(!isSkippable()) {
                override fun handleOnBackPressed() {}
            })
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
