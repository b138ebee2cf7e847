@file:JvmName("FragmentExtensionsKt")

package app.ui3

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.garrolor.funny.prank.sounds.R
import com.veltelix.ads.NativeAdView
import com.google.android.material.appbar.MaterialToolbar

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.navOptions

import ads.core.AdManager

import app.ui.BackgroundTask

import analytics.EventLogger

fun Fragment.isPremiumAccount():Boolean{
    // False when the fragment has no context (detached) or the flag was never stored.
    return context?.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)?.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)?:false
}

fun Fragment.navigate(action: Int, args: Bundle? = null) {
    activity?.let {
        try {
            // Any navigation failure is caught and only printed, so a failed navigate does nothing
            // instead of crashing.
            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(action, args, navOptions {
                anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}

fun Fragment.onBackPressed(onBack: Runnable) {
    try {
        // viewLifecycleOwner ties the callback to the view, so it is removed when the view is
        // destroyed. Before onCreateView it throws, which is caught here.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack.run() // call the runnable here
                }
            }
        )
    }catch (e:Exception){
        e.printStackTrace()
    }
}

fun Fragment.navigateUp() {
    try {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    }catch (e:Exception){
        e.printStackTrace()
    }
}

fun Fragment.popToHome() {
    try {
        // inclusive is false, so homeFragment stays and only the destinations above it are popped.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack(R.id.homeFragment, false)
    }catch (e: Exception){
        e.printStackTrace()
    }

}

fun Fragment.setStatusBarColor(
    colorId: Int
) {
    activity?.apply {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, colorId)
    }
}

fun DialogFragment.setDialogWidth() {
    //set width to 86% of the screen
    val displayMetrics = Resources.getSystem().displayMetrics
    // Example: a 1080 px wide display gives 1080 * 0.86 = 928.8, truncated to 928 px. The height
    // is not used.
    val width = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * (86.toFloat() / 100)
    dialog?.window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
}

fun Fragment.showBannerAd(adContainer: ViewGroup,placement:String) {
    activity?.let { act ->
        if(AdManager.instance == null){
            // Created from the first activity that asks, then reused by every ad helper here.
            AdManager.instance = AdManager(act)
        }
        AdManager.instance!!.bannerAds.loadAndShowBanner(act,adContainer, placement, null, null)
    }
}
fun Fragment.showBottomAd(adContainer: ViewGroup,placement:String) {
    activity?.let { act ->
        if(AdManager.instance == null){
            AdManager.instance = AdManager(act)
        }
        AdManager.instance!!.bannerAds.loadAndShowBanner(act,adContainer, placement, "bottom", null)
    }
}
fun Fragment.showFullScreenAd(onComplete: Runnable) {
    activity?.let { act ->
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(act)
        }
        // The placement is always full_create_sound. onComplete runs through BackgroundTask as the
        // ad callback.
        AdManager.instance!!.showInterstitial(
            act,
            "full_create_sound",
            BackgroundTask(onComplete)
        )
    }
}
fun Fragment.showNativeAd(loc: String, nativeContainer: NativeAdView) {
    activity?.let { act ->
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(act)
        }
        val adManager = AdManager.instance!!
        // Locations with a preloaded native ad take the showNativeAdView path. Any other location goes to
        // showNativeAd with the same container.
        if (adManager.hasPreloadedNativeAd(loc)) {
            adManager.showNativeAdView(act, loc, nativeContainer)
        } else {
            adManager.showNativeAd(act, nativeContainer, loc)
        }
    }
}

fun Fragment.showToast(msg: String) {
    context?.apply {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.setupToolbarBack(onBackTask: Runnable?) {
    // Access views via the Fragment's root view
    val rootView = view ?: return
    val toolbar: MaterialToolbar? = rootView.findViewById(R.id.toolbar)
    // Layouts without R.id.toolbar are skipped.
    toolbar?.setNavigationOnClickListener(BackNavigationListener(onBackTask, this))
}

fun Fragment.openRemoveAds(){
    navigate(R.id.removeAdsFragment,null)
}
fun Fragment.logEvent(event:String, map: Map<String,String>? = null){
    context?.apply {
        // Not logged while detached. map may be null.
        EventLogger.logEvent(this,event,map)
    }
}

/**
 * The toolbar's back action: runs onBackTask, or navigates up when there is none.
 */
class BackNavigationListener(private val onBackTask: Runnable?, private val fragment: Fragment) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (onBackTask != null) onBackTask.run() else fragment.navigateUp()
    }
}

/** Shows a drawable resource (a vector or a bitmap) in the image view. */
fun android.widget.ImageView.loadVectorImage(imageResource: Int) {
    setImageResource(imageResource)
}

/** Back to the home shell; HomeFragment itself shows the old or the new home by config. */
fun Fragment.navigateToHome() = popToHome()

fun Fragment.navigateToNewHome() = popToHome()

/** The screen's banner and its native ad, each by its placement; then onShown runs. */
fun Fragment.showBannerAndNative(bannerKey: String, nativeKey: String, banner: ViewGroup, nativeAd: NativeAdView, onShown: () -> Unit) {
    showBannerAd(banner, bannerKey)
    showNativeAd(nativeKey, nativeAd)
    onShown()
}

fun Fragment.stringOf(id: Int): String = getString(id)

fun Fragment.handleBackPress(onBack: () -> Unit) = onBackPressed { onBack() }

fun Fragment.loadNativeAd(nativeContainer: NativeAdView, loc: String) = showNativeAd(loc, nativeContainer)

/** Runs block once the screen is resumed; an exception it throws (a navigation the graph lacks) is printed, not raised. */
fun Fragment.launchSafely(block: () -> Unit) {
    lifecycleScope.launchWhenResumed {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
