/*
 * Shows one trending page as a list of sounds. initView attaches the adapter, and initData
 * subscribes to the month's sounds and submits each result to it. A tapped row navigates to
 * playSoundFragment with the sound under "garroLor". The subscription lives in a
 * CompositeDisposable that onDestroyView clears, so no result reaches the adapter after the view
 * is gone.
 */
package ui.trending

import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import app.binding.FragmentTrendingListBinding
import app.loader.AppRepository
import app.ui.adapter.TrendingAdapter
import app.ui2.BaseViewBindingFragment
import app.ui3.navigate
import com.garrolor.funny.prank.sounds.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * One leaderboard page: the sounds most played in the period its title names (the month), from
 * the trending data of the sound service. A row opens the sound.
 */
class TrendingListFragment : BaseViewBindingFragment<FragmentTrendingListBinding>() {

    private val appRepository: AppRepository by inject()
    private val disposables = CompositeDisposable()
    private val adapter = TrendingAdapter { garroLor ->
        navigate(R.id.playSoundFragment, bundleOf("garroLor" to garroLor))
    }

    override fun createBinding(): FragmentTrendingListBinding {
        // The layout's root must be a RelativeLayout; otherwise the cast throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.fragment_trending_list, null, false)
        return FragmentTrendingListBinding(view as RelativeLayout, view.findViewById(R.id.recyclerView))
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The list loads on the io scheduler and is submitted on the main thread. A failure is
        // only logged and leaves the list as it was.
        disposables.add(
            appRepository.getMonthSounds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.submitList(it) }, { Log.e(TAG, "Trending not loaded", it) })
        )
    }

    override fun initListeners() {}

    override fun onDestroyView() {
        // clear rather than dispose, so the same CompositeDisposable still accepts subscriptions
        // when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "TrendingListFragment"
        private const val ARG_TITLE = "title"

        /**
         * Creates a page with its title resource id stored under "title" in the arguments.
         */
        fun newInstance(titleRes: Int): TrendingListFragment = TrendingListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TITLE, titleRes) }
        }
    }
}
