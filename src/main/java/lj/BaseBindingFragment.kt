package lj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the onboarding router and language screens: the binding lives from onCreateView to
 * onDestroyView, setupView runs once the view exists, and system back is ignored unless
 * hasBackAction allows it.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    var binding: VB? = null

    abstract fun inflateBinding(): VB

    abstract fun setupView()

    abstract fun hasBackAction(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(!hasBackAction()) {
                override fun handleOnBackPressed() {}
            })
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
