/*
 * Shows a language picker during onboarding, with the stored language pre-checked. On confirm it
 * saves and applies the chosen language, then goes on to onboarding or to the main screen. That
 * choice comes from the stored feature-enable config. inflateBinding builds the view binding by
 * hand and fails with the ID of the first view it can't find. setupView fills the list, wires the
 * confirm button and shows a native ad, a banner or neither, depending on ad config. onAttach and
 * onDetach keep the host as a NavigationCallback only while the fragment is attached, and onResume
 * logs a screen view.
 */
package com.norridor.ui.fragment.language

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.support.AdUtils
import app.ui3.hide
import app.ui3.logEvent
import app.ui3.onBackPressed
import app.ui3.showBannerAd
import app.ui3.showNativeAd
import base.applyLanguage
import c9.LanguageBinding
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.NativeAdView
import com.norridor.data.CommonRemoteConfig
import com.norridor.data.model.CommonEnableConfig
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import com.norridor.data.model.OnboardingConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import e9.PreferenceStore
import hj.PreferencesHolder
import java.io.Serializable
import kj.NavigationCallback
import lj.BaseBindingFragment
import mj.LanguageAdapter
import oj.CommonLanguageFragmentArgs
import t7.ToolbarBinding

class CommonLanguageFragment : BaseBindingFragment<LanguageBinding>() {

    private val args: CommonLanguageFragmentArgs by navArgs()

    var navigationCallback: NavigationCallback? = null

    /**
     * This is the same object as args.config, and both are read lazily on first use, after the
     * fragment has its arguments.
     */
    private val onboardingConfig by lazy {
        args.config
    }

    private val admobTemplateType by lazy {
        // A config without a template type falls back to 0.
        args.config.adTemplate ?: 0
    }

    private val languageAdapter by lazy { LanguageAdapter() }

    var backEnabled = true

    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    private val preferences by lazy { PreferencesHolder(requireContext()) }

    override fun inflateBinding(): LanguageBinding {
        val view = layoutInflater.inflate(R.layout.fragment_language_common, null, false)
        // missingId is set to each ID before its lookup, so the exception at the end names the
        // first view that was not found.
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById<View>(view, R.id.banner) as RelativeLayout?
        if (banner != null) {
            missingId = R.id.barrier
            // The barrier and the main layout are only checked for presence and are not stored in
            // the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.barrier) as Barrier?) != null) {
                missingId = R.id.btn_check
                val btnCheck = ViewBindings.findChildViewById<View>(view, R.id.btn_check) as ImageView?
                if (btnCheck != null) {
                    missingId = R.id.main
                    if ((ViewBindings.findChildViewById<View>(view, R.id.main) as ConstraintLayout?) != null) {
                        missingId = R.id.native_ad
                        val nativeAd = ViewBindings.findChildViewById<View>(view, R.id.native_ad) as NativeAdView?
                        if (nativeAd != null) {
                            missingId = R.id.rv_language
                            val rvLanguage = ViewBindings.findChildViewById<View>(view, R.id.rv_language) as RecyclerView?
                            if (rvLanguage != null) {
                                missingId = R.id.toolbar_wrapper
                                val toolbarWrapper = ViewBindings.findChildViewById<View>(view, R.id.toolbar_wrapper)
                                if (toolbarWrapper != null) {
                                    // The toolbar's children are looked up inside toolbarWrapper,
                                    // with their own ID tracker, so a missing back button or title
                                    // is reported against the toolbar view.
                                    var toolbarMissingId = R.id.btn_back
                                    val btnBack = ViewBindings.findChildViewById<View>(toolbarWrapper, R.id.btn_back) as ImageView?
                                    if (btnBack != null) {
                                        toolbarMissingId = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById<View>(toolbarWrapper, R.id.tv_title) as TextView?
                                        if (tvTitle != null) {
                                            val toolbar = ToolbarBinding(
                                                toolbarWrapper as ConstraintLayout, btnBack, tvTitle
                                            )
                                            // The root view must be a FrameLayout and the wrapper
                                            // a ConstraintLayout, or these casts throw.
                                            return LanguageBinding(
                                                view as FrameLayout, banner, btnCheck, nativeAd, rvLanguage, toolbar
                                            )
                                        }
                                    }
                                    val resourceName = toolbarWrapper.resources.getResourceName(toolbarMissingId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any top-level view is null. For example, if the banner is present
        // but the barrier is absent, the message names the barrier.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupView() {
        onBackPressed { }
        logEvent("language_module_show")
        binding!!.nativeAd.setAdmobTemplateType(admobTemplateType)
        // Records that the language screen has been shown, and it is written again on every
        // setupView.
        preferences.prefs.value.edit().putBoolean("pref_show_language", true).apply()
        // Languages
        binding!!.rvLanguage.apply {
            adapter = languageAdapter
            itemAnimator = DefaultItemAnimator()
        }
        // With no stored language code, the Spanish code is used as the current language.
        val languageCode = preferences.prefs.value.getString("pref_language_code", null)
            ?: Language.SPANISH.countryCode
        val language = Language.values().find { it.countryCode == languageCode }
        // A code matching no Language selects English. The config entry holding that language is
        // the one marked checked.
        val languageSelection = onboardingConfig.languages.indexOf(language ?: Language.ENGLISH)
        // Example: config languages [ENGLISH, SPANISH, FRENCH] with stored code matching SPANISH
        // gives index 1, so only the second row is checked. If the language is not in the config
        // list, indexOf gives -1 and no row is checked.
        languageAdapter.submit(onboardingConfig.languages.mapIndexed { index, language ->
            LanguageSelector(language, checked = (index == languageSelection))
        })

        // With no selection, the stored code stays as it was, but navigation still proceeds.
        binding!!.btnCheck.setOnClickListener {
            languageAdapter.selected?.let {
                preferences.prefs.value.edit().putString("pref_language_code", it.countryCode).apply()
                // The code is saved before it is applied, so the stored preference matches the
                // language in use.
                applyLanguage(requireContext(), it.countryCode)
            }
            navigateToOnboarding()
        }

        binding!!.toolbar.tvTitle.text = getString(R.string.text_choose_language)

        val activity = requireActivity()
        val banner = binding!!.banner
        val nativeAds = binding!!.nativeAd


        // The native ad takes priority: with both enabled, the native ad shows and the banner is
        // hidden. With neither enabled, both views are hidden.
        val shouldBanner = AdUtils.isConfigEnabled(activity, "banner_language")
        val shouldNative = AdUtils.isConfigEnabled(activity, "native_language")

        if (shouldNative){
            showNativeAd("native_language", nativeAds)
            banner.hide()
        }else if(shouldBanner){
            // The banner comes from the shared AdManager, created on first use.
            showBannerAd(banner, "banner_language")
            nativeAds.hide()
        }else{
            nativeAds.hide()
            banner.hide()
        }
    }

    override fun hasBackAction() = onboardingConfig.backAllowed

    fun navigateToOnboarding() {
        // This parses the same stored config as OBParentFragment.resolveStartDestination, but only
        // the onboarding flag matters here, because the language step is already done.
        val json = PreferenceStore(Context.MODE_PRIVATE).getString(CommonRemoteConfig.KEY_ENABLE_FEATURES)
        val config = if (json.isEmpty()) {
            CommonEnableConfig()
        } else {
            val builder = Moshi.Builder()
            builder.add(KotlinJsonAdapterFactory())
            builder.build().adapter(CommonEnableConfig::class.java).fromJson(json)
                ?: CommonEnableConfig()
        }
        if (config.onboarding == true){
            val navController = NavHostFragment.findNavController(this)
            val bundle = Bundle()
            // The runtime type of OnboardingConfig decides how it goes into the bundle. A
            // Parcelable is put as a parcelable, a Serializable is put as a serializable, and
            // anything else throws UnsupportedOperationException.
            val isParcelable = Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)
            val currentConfig = args.config
            if (isParcelable) {
                bundle.putParcelable("onboardingConfig", currentConfig)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                    throw UnsupportedOperationException(
                        OnboardingConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("onboardingConfig", currentConfig as Serializable)
            }
            // Uses the argument key "onboardingConfig", the same key OBParentFragment uses when it
            // navigates to this destination.
            navController.navigate(R.id.onboardingFragment, bundle, null)
        }else {
            // Without onboarding, the main screen opens only if the host implemented
            // NavigationCallback.
            navigationCallback?.let { (it as MainActivity).navigateToMain() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationCallback) {
            navigationCallback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a detached fragment keeps no reference to its former host activity.
        navigationCallback = null
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Logs a screen_view with a fixed name and class on every resume, including returns from
        // the background, not just the first display.
        FirebaseAnalytics.getInstance(context).logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to "CommonLanguageFragment",
                "screen_class" to "CommonLanguageFragment"
            )
        )
    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
