/*
 * Base fragment that inflates a view binding, shares one SoundsViewModel through Koin and offers a
 * reward-gift dialog. onCreateView builds the binding. onViewCreated sets the status bar colour,
 * then calls initView, initData and initListeners in that order, and onDestroyView drops the
 * binding. All three lifecycle methods are final, so subclasses plug in only through the abstract
 * hooks.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.support.AdUtils
import app.dialog.RewardGiftDialog
import app.sounds.ui.EmptyRunnable
import app.sounds.ui.SoundsViewModel
import app.ui3.AdRunnableCallback
import app.ui3.setStatusBarColor
import app.ui3.showToast
import androidx.viewbinding.ViewBinding
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseSharedViewModelFragment<VB : ViewBinding> : Fragment() {

    var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    val binding: VB get() = _binding!!
    /**
     * sharedViewModel scopes the instance to the host activity, so sibling fragments see the same
     * state.
     */
    val viewModel: SoundsViewModel by sharedViewModel()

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

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.bg_app)
        // Runs after the view exists, so the hooks may use binding; data loads before listeners
        // attach.
        initView()
        initData()
        initListeners()
    }

    fun showGiftDialog(garroLorLocking: List<GarroLorWithCategoryId>) {
        // The first locked item is the default gift when the dialog has no selection.
        val garroLor = garroLorLocking.firstOrNull()
        if (garroLor != null) {
            activity?.let { activity ->
                val rewardGiftDialog = RewardGiftDialog().apply {
                    onRewardClaimed = {
                        // Show a reward ad; the runnable unlocks the chosen sound and opens it
                        AdUtils.showRewardAd(
                            activity,
                            EmptyRunnable.INSTANCE,
                            AdRunnableCallback(
                                UnlockGiftRunnable(this@BaseSharedViewModelFragment, selectedGift ?: garroLor),
                                this@BaseSharedViewModelFragment
                            )
                        )
                    }
                }
                rewardGiftDialog.show(activity.supportFragmentManager, REWARDS_GIFT_DIALOG)
            }
        } else {
            // With nothing locked, a toast says all is unlocked; without a context, the toast text
            // is empty.
            showToast(context?.getString(com.garrolor.funny.prank.sounds.R.string.des_unlocked_all) ?: "")
        }
    }

    companion object {
        private const val REWARDS_GIFT_DIALOG = "RewardsGiftDialog"
    }
}
