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

import com.garrolor.funny.prank.sounds.R
import com.veltelix.ads.NativeAdView
import com.google.android.material.appbar.MaterialToolbar

import compat.BackgroundProvider

import navigation.findNavController

import navsupport.buildOptions

import ads.core.AdManager

import tasks.RunnableTask

import app.ui.BackgroundTask

import analytics2.CommonUtils

fun Fragment.isPremiumAccount():Boolean{
    // False when the fragment has no context (detached) or the flag was never stored.
    return context?.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)?.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)?:false
}

fun Fragment.navigate(action: Int, args: Bundle?) {
    activity?.let {
        try {
            // Any navigation failure is caught and only printed, so a failed navigate does nothing
            // instead of crashing.
            it.findNavController().navigate(action, args, buildOptions {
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
        requireActivity().findNavController().navigateUp()
    }catch (e:Exception){
        e.printStackTrace()
    }
}

fun Fragment.popToHome() {
    try {
        // inclusive is false, so homeFragment stays and only the destinations above it are popped.
        requireActivity().findNavController().popBackStack(R.id.homeFragment, false)
    }catch (e: Exception){
        e.printStackTrace()
    }

}

fun Fragment.setStatusBarColor(
    colorId: Int
) {
    activity?.apply {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = BackgroundProvider.ColorResolver.getColor(this, colorId)
    }
}

fun DialogFragment.setDialogWidth() {
    //set width to 86% of the screen
    val displayMetrics = Resources.getSystem().displayMetrics
    // Example: a 1080 px wide display gives 1080 * 0.86 = 928.8, truncated to 928 px. The height
    // is not used.
    val s = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * (86.toFloat() / 100)
    dialog?.window?.setLayout(s.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
}

fun Fragment.showBannerAd(adContainer: ViewGroup,placement:String) {
    activity?.let { act ->
        if(AdManager.instance == null){
            // Created from the first activity that asks, then reused by every ad helper here.
            AdManager.instance = AdManager(act)
        }
        AdManager.instance!!.bannerAds.value.loadAndShowBanner(act,adContainer, placement, null, null)
    }
}
fun Fragment.showBottomAd(adContainer: ViewGroup,placement:String) {
    activity?.let { act ->
        if(AdManager.instance == null){
            AdManager.instance = AdManager(act)
        }
        AdManager.instance!!.bannerAds.value.loadAndShowBanner(act,adContainer, placement, "bottom", null)
    }
}
fun Fragment.showFullScreenAd(onComplete: Runnable) {
    activity?.let { act ->
        val adCallback = RunnableTask(onComplete, 1)
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(act)
        }
        // The placement is always full_create_sound. onComplete runs through RunnableTask and
        // BackgroundTask as the ad callback.
        AdManager.instance!!.showInterstitial(
            act,
            "full_create_sound",
            BackgroundTask(adCallback)
        )
    }
}
fun Fragment.showNativeAd(loc: String, nativeContainer: NativeAdView) {
    activity?.let { act ->
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(act)
        }
        val adManager = AdManager.instance!!
        // Locations with a config key take the showNativeAdView path. Any other location goes to
        // showNativeAd with the same container.
        if (adManager.hasConfigKey(loc)) {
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

fun Fragment.setupToolbarBack(onBackTask: Runnable) {
    // Access views via the Fragment's root view
    val rootView = view ?: return
    val toolbar: MaterialToolbar? = rootView.findViewById(R.id.toolbar)
    // Layouts without R.id.toolbar are skipped.
    toolbar?.setNavigationOnClickListener(BackNavigationListener(onBackTask, this))
}

fun Fragment.openRemoveAds(){
    navigate(R.id.removeAdsFragment,null)
}
fun Fragment.logEvent(event:String, map: HashMap<String,String>?){
    context?.apply {
        // Not logged while detached. map may be null.
        CommonUtils.logEvent(this,event,map)
    }
}
