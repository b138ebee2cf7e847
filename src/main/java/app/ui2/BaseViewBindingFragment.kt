/*
 * Base fragment that creates a view binding in onCreateView and clears it in onDestroyView. After
 * the view exists, it sets the status bar colour and runs initView, initData and initListeners in
 * that order.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui3.setStatusBarColor
import androidx.viewbinding.ViewBinding
import com.garrolor.funny.prank.sounds.R

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    var _binding: VB? = null

    /**
     * The view holder of the current view; throws outside onCreateView..onDestroyView.
     */
    val binding: VB get() = _binding!!

    abstract fun createBinding(): VB

    abstract fun initView()

    abstract fun initData()

    abstract fun initListeners()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding()

        return binding.root
    }

    /**
     * Not final here, so an override must call super or the binding stays set after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.bg_app)
        initView()
        initData()
        initListeners()
    }
}
