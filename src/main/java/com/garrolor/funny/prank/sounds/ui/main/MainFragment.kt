/*
 * Shows the main menu: a list of options fed by the options stream of MainViewModel, with a banner
 * ad below it. createBinding inflates the layout and checks that its required views exist.
 * initView wires the list and the banner, and initData pushes each new option list into the
 * adapter. Taps on an item go through OptionClickHandler, which is given this fragment so it can
 * log and navigate on its behalf.
 */
package com.garrolor.funny.prank.sounds.ui.main

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.MainAdapter
import app.ui2.BaseViewBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.garrolor.funny.prank.sounds.R
import com.google.android.material.appbar.MaterialToolbar
import androidx.viewbinding.ViewBindings
import app.binding.FragmentMainBinding
import app.ui3.showBottomAd
import mainmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseViewBindingFragment<FragmentMainBinding>() {

    // Resolved against this fragment's view model store and, if present, its saved state owner
    private val viewModel: MainViewModel by viewModel()

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built on first access, so initView and initData work on the same adapter instance. Its click
     * handler holds a reference back to this fragment, which owns the adapter.
     */
    private val adapter by lazy {
        MainAdapter(OptionClickHandler(this))
    }

    override fun createBinding(): FragmentMainBinding {
        // Inflated with no parent and without attaching; the returned binding carries the root
        // view.
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // missingId always holds the id being looked up, so a failed lookup names that view. For
        // example, if banner is found but ivPremium is absent, the message gives the resource name
        // of ivPremium. ivPremium, lottieGift and toolbar are only checked for presence and are
        // not kept in the binding.
        var missingId = R.id.banner
        val frame = ViewBindings.findChildViewById<View>(view, R.id.banner) as FrameLayout?
        if (frame != null) {
            missingId = R.id.ivPremium
            if (ViewBindings.findChildViewById<View>(view, R.id.ivPremium) as ImageView? != null) {
                missingId = R.id.lottieGift
                if (ViewBindings.findChildViewById<View>(view, R.id.lottieGift) as LottieAnimationView? != null) {
                    missingId = R.id.rcvItems
                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rcvItems) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.toolbar
                        if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar? != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return FragmentMainBinding(view as ConstraintLayout, frame, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        with(binding.recyclerView) {
            adapter = this@MainFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }
        val frame = binding.frame
        // The banner frame and a placement key are handed to showBottomAd.
        showBottomAd(frame, "cls_banner_categories")
    }

    override fun initData() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // emitted list replaces what the adapter shows.
        viewModel.options.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun initListeners() {

    }

}
