package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

/**
 * The fake-call screens' base: the binding is made by whichever of createBinding, inflateBinding or
 * inflateViewBinding the screen overrides; then its listeners, its views and its observers are set up,
 * under the names each screen uses.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null

    val binding: VB get() = _binding!!

    val viewBinding: VB get() = binding

    open fun createBinding(): VB? = null
    open fun inflateBinding(): VB? = null
    open fun inflateViewBinding(): VB? = null

    open fun setClickListeners() {}
    open fun setupListeners() {}
    open fun initListener() {}

    open fun initCall() {}
    open fun updateViews() {}
    open fun initViews() {}
    open fun initView() {}

    open fun observeState() {}
    open fun observeViewModel() {}
    open fun observeData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding() ?: inflateBinding() ?: inflateViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners(); setupListeners(); initListener()
        initCall(); updateViews(); initViews(); initView()
        observeState(); observeViewModel(); observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun navigate(id: Int) = NavHostFragment.findNavController(this).navigate(id)

    fun popBackStack() = NavHostFragment.findNavController(this).popBackStack()
}
