/*
 * Bridges a reward-ad result to the fragment: an error shows the error-message toast, and a
 * success runs onComplete when one was given.
 */
package app.ui3

import androidx.fragment.app.Fragment

import com.garrolor.funny.prank.sounds.R

import app.utils.AppHelpers

import ads.core.RewardAds

class AdRunnableCallback(
    private val onComplete: Runnable?,
    private val fragment: Fragment
) : RewardAds.AdResultListener() {

    override fun onError(error: String) {
        // Without a context the toast text is empty.
        fragment.showToast(fragment.context?.getString(R.string.error_message) ?: "")
    }

    override fun onSuccess(success: AppHelpers?) {
        onComplete?.run()
    }
}
