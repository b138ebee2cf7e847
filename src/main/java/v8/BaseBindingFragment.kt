package v8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the welcome screen: the binding lives from onCreateView to onDestroyView; once the view
 * exists bindClickListeners and observeState run, and onResumeScreen runs on every resume.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    abstract fun createBinding(): VB

    abstract fun bindClickListeners()

    abstract fun onResumeScreen()

    abstract fun observeState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        onResumeScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
