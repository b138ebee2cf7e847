/*
 * Decides where the onboarding flow starts and sends the user there. It reads a JSON
 * feature-enable config stored under CommonRemoteConfig.KEY_ENABLE_FEATURES and parses it with
 * Moshi. It then opens the language screen, the onboarding screen or the main screen, and the
 * language screen wins when both flags are set. setupView makes this choice and passes on this
 * fragment's nav args. The main-screen fallback relies on onAttach having kept the host as a
 * NavigationCallback.
 */
package com.norridor.ui.fragment

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.norridor.data.CommonRemoteConfig
import com.norridor.data.model.CommonEnableConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import e9.PreferenceStore
import kj.NavigationCallback
import lj.BaseBindingFragment
import nj.StartDestination
import nj.OBParentFragmentArgs
import t7.ParentBinding

class OBParentFragment : BaseBindingFragment<ParentBinding>() {
    private val args: OBParentFragmentArgs by navArgs()
    var navigationCallback: NavigationCallback? = null

    override fun inflateBinding(): ParentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_ob_parent, null, false)
            ?: throw NullPointerException("rootView")
        return ParentBinding(view as ConstraintLayout)
    }

    override fun setupView() {
        // Each comparison calls resolveStartDestination again, so the stored config is read and
        // parsed once for each branch tested.
        if (resolveStartDestination() == StartDestination.LANGUAGE) {
            // The language screen receives this fragment's whole argument bundle unchanged.
            NavHostFragment.findNavController(this)
                .navigate(R.id.languageFragment, args.toBundle(), null)
        } else if (resolveStartDestination() == StartDestination.ONBOARDING) {
            // onboardingFragment takes the config under its own argument name.
            NavHostFragment.findNavController(this)
                .navigate(R.id.onboardingFragment, bundleOf("onboardingConfig" to args.config), null)
        } else {
            // With neither flag set, the main screen opens only if the host implemented
            // NavigationCallback; otherwise nothing navigates.
            navigationCallback?.let { (it as MainActivity).navigateToMain() }
        }
    }

    /**
     * Whether back is offered comes straight from the config passed in the nav args.
     */
    override fun hasBackAction() = args.config.backAllowed

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationCallback) {
            navigationCallback = context
        }
    }

    companion object {
        @JvmStatic
        fun resolveStartDestination(): StartDestination {
            // An empty string means no config was stored, so the defaults of CommonEnableConfig
            // are used.
            val json = PreferenceStore(Context.MODE_PRIVATE).getString(CommonRemoteConfig.KEY_ENABLE_FEATURES)
            val config = if (json.isEmpty()) {
                CommonEnableConfig()
            } else {
                val builder = Moshi.Builder()
                builder.add(KotlinJsonAdapterFactory())
                // A null parse result, as from the JSON literal null, also falls back to the
                // defaults, while malformed JSON makes Moshi throw.
                builder.build().adapter(CommonEnableConfig::class.java).fromJson(json)
                    ?: CommonEnableConfig()
            }
            // Both flags are nullable, so only an explicit true counts. For example, language=true
            // with onboarding=true gives LANGUAGE, and language=null with onboarding=true gives
            // ONBOARDING.
            return when {
                config.language == true -> StartDestination.LANGUAGE
                config.onboarding == true -> StartDestination.ONBOARDING
                else -> StartDestination.NO_CONFIG
            }
        }
    }
}
