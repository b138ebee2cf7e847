/*
 * Shows a grid of call models for the user to pick from, and keeps the choice in a SharedViewModel
 * scoped to the activity. initViews reads the remote config entry "native_list_fakecall". If that
 * entry's item is enabled, the model adapter is wrapped in a NativeAdsAdapter. If not, the adapter
 * is set directly on a one-column grid. Taps reported by CallModelAdapter update selectedCallModel
 * and the view model, and the result, event and activity-result callbacks push the selection back
 * through updateCallModelSelection. The showAds navigation argument decides whether the back icon
 * and the banner appear.
 */
package com.garrolor.funny.prank.sounds.ui.fakecall

import adapters.CallModelAdapter
import ads.core.AdManager
import ads.NativeAdsAdapter
import ads.NativeAdsItem
import analytics.EventLogger
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui3.logEvent
import app.ui3.setupToolbarBack
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import callmodel.CallModelListFragmentArgs
import callmodel.ItemSpanLookup
import callmodel.SharedViewModel
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CallModel
import config.NativeConfig
import databinding.FragmentCallModelListBinding
import nativead.NativeAdLoader
import remoteconfig.ConfigProvider
import utils.isLandscape
import utils.listenEvent
import utils.listenResult

class CallModelListFragment : BaseFragment<FragmentCallModelListBinding>() {

    override fun inflateBinding(): FragmentCallModelListBinding {
        return FragmentCallModelListBinding.inflate(layoutInflater, null, false)
    }

    private val args: CallModelListFragmentArgs by navArgs()

    /**
     * Read lazily so navArgs is only touched after the fragment has its arguments. The same flag
     * is passed to the adapter and also decides the toolbar icon and the banner.
     */
    private val adsEnabled by lazy {
        args.showAds
    }

    /**
     * On the first selection, the model is stored and posted directly. On later selections,
     * loadSelectionHistory gets the previous and new models, and the stored model is replaced only
     * inside its callback. A deselect clears selectedModel only when its id matches the current
     * value's id.
     */
    private val adapter: CallModelAdapter by lazy {
        CallModelAdapter(adsEnabled) { callModel, isSelected ->
            if (isSelected) {
                if (selectedCallModel == null) {
                    selectedCallModel = callModel
                    sharedViewModel.selectedModel.postValue(callModel)
                } else {
                    sharedViewModel.loadSelectionHistory(requireActivity(), selectedCallModel!!, callModel) {
                        selectedCallModel = callModel
                        sharedViewModel.updateCallModelSelection(requireActivity(), selectedCallModel!!)
                    }
                }
            } else {
                if (callModel.id == sharedViewModel.selectedModel.value?.id) {
                    sharedViewModel.selectedModel.postValue(null)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolves the activity-scoped instance on first access, so this fragment shares state with
     * the activity and its other fragments.
     */
    private val sharedViewModel: SharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activityViewModels<SharedViewModel>().value
    }

    /**
     * Null until the first tap-selection in this fragment, and each later completed selection
     * replaces it.
     */
    private var selectedCallModel: CallModel? = null
    override fun setupListeners() {
        setupToolbarBack(null)
        // Re-applies the last chosen model when a result arrives, and does nothing if none has
        // been chosen yet.
        listenResult {
            selectedCallModel?.let { callModel ->
                sharedViewModel.updateCallModelSelection(requireActivity(), callModel)
            }
        }
        listenEvent {
            // A selectedID of zero or below means no stored selection, so nothing is restored.
            if (sharedViewModel.selectedID > 0) {
                sharedViewModel.setSelectedCallModel(requireActivity())
            }
        }
    }

    override fun initViews() {
        binding.tvToolbar.text = getString(R.string.fake_call_text)
        binding.toolbar.navigationIcon = if (adsEnabled) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
        } else {
            null
        }


        val configManager = ConfigProvider.getConfig(requireActivity())
        // If the config is not ready, nativeConfig stays null and the plain grid branch below is
        // used.
        val nativeConfig = if (configManager.isReady()) {
            configManager.adsConfig?.extras?.get("native_list_fakecall") as NativeConfig?
        } else {
            null
        }

        // The ad item's spanSize is set to this value (4 in landscape, 3 in portrait), so an ad
        // fills a whole row.
        val spanCount = if (isLandscape()) 4 else 3

        if (nativeConfig?.item?.enabled == true) {
            val nativeAd = NativeAdLoader.load(
                requireActivity(),
                this,
                adapter,
                R.layout.native_fakcall,
                "native_list_fakecall",
            )
            val nativeAdsItem = nativeAd.item as NativeAdsItem
            nativeAdsItem.let {
                it.spanSize = spanCount
                // Int.MAX_VALUE sets no practical cap on how many ads the item may insert.
                it.limit = Int.MAX_VALUE
            }
            binding.rvCallModel.let {
                it.adapter = NativeAdsAdapter(nativeAdsItem)
                it.itemAnimator = DefaultItemAnimator()
                // Casts the layout manager already set on the RecyclerView, so the layout must
                // supply a GridLayoutManager.
                val layoutManager = it.layoutManager as GridLayoutManager
                // Ad rows span the full width of the grid
                layoutManager.spanSizeLookup = ItemSpanLookup(it, layoutManager)
                it.layoutManager = layoutManager
            }
        } else {
            binding.rvCallModel.let {
                it.adapter = adapter
                it.itemAnimator = DefaultItemAnimator()
                it.layoutManager = GridLayoutManager(
                    requireContext(), 1
                )
            }
        }

        if (adsEnabled) {
            val banner = binding.banner
            activity?.let {
                val manager = AdManager.getInstance(it).bannerAds
                manager.loadAndShowBanner(
                    it,
                    banner,
                    "banner_fakecall",
                    null,
                    null
                )
            }
        } else {
            binding.banner.visibility = View.GONE
        }
        logEvent("osv_list_model", null)
    }
    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // adapter.submitList off a dead view.
        sharedViewModel.callModels.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        // On each event, the model is fetched again and its selection applied.
        sharedViewModel.callModelEvent.observe(viewLifecycleOwner, Observer {
            sharedViewModel.getCallModel(requireActivity()) {
                sharedViewModel.updateCallModelSelection(requireActivity(), it)
            }
        })
    }
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result payload is ignored, and the current model is refetched
     * instead.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it ->
        sharedViewModel.getCallModel(requireActivity()) {
            sharedViewModel.updateCallModelSelection(requireActivity(), it)
        }
    }

    /**
     * Logs a screen_view on every resume, with the class's simple name as both screen name and
     * class.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        EventLogger.logEvent(
            context, "screen_view",
            mapOf(
                "screen_name" to CallModelListFragment::class.java.simpleName,
                "screen_class" to CallModelListFragment::class.java.simpleName
            )
        )
    }

}
