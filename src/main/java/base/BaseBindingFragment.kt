package base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import java.util.Locale

/**
 * Base of the language, onboard, preview-result and save-success screens: the binding lives from onCreateView to onDestroyView;
 * once the view exists setupRecycler, setListeners and observeData run in that order.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    open fun createBinding(): VB = inflateBinding()

    open fun setListeners() = bindListeners()

    open fun setupRecycler() = setupContent()

    /** The same three steps under the names the preview-result and save-success screens give them. */
    open fun inflateBinding(): VB = error("${javaClass.simpleName} makes no binding")

    open fun bindListeners() {}

    open fun setupContent() {}

    abstract fun observeData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setListeners()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Makes the app's resources use the language with this code. */
    fun setLanguage(code: String) = applyLanguage(requireContext(), code)

    fun popBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}

/** Makes the app's resources use the language with this code: the settings' choice, the routed
 * screen's and the stored one at the app's start. */
fun applyLanguage(context: Context, code: String) {
    val locale = Locale(code)
    Locale.setDefault(locale)
    val resources = context.applicationContext.resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
