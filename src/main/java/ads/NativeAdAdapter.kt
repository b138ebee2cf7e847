/*
 * Maps between the outer list, which has ad rows, and the positions of the wrapped adapter. isAd
 * and itemPosition translate each position, getItemCount adds the ad rows, and every non-ad call
 * is handed to the wrapped adapter with the translated position. Ad rows are bound by asking
 * AdManager to fill their NativeAdView.
 */
package ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.core.AdManager
import com.veltelix.ads.NativeAdView

/**
 * Wraps a list adapter and puts a native-ad row (view type 900, layoutId) before its item
 * startPosition and then before every interval-th item after it; the ad is the adKey placement.
 */
class NativeAdAdapter(builder: Builder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled in by the caller before the adapter is built; adapter and activity must be set, or
     * construction throws.
     */
    class Builder {
        var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        var activity: Activity? = null
        var adKey: String = ""
        var layoutId: Int = 0
        var startPosition: Int = 0
        var interval: Int = 5
    }

    private val adapter = builder.adapter!!
    private val activity = builder.activity!!
    private val adKey = builder.adKey
    private val layoutId = builder.layoutId
    private val startPosition = builder.startPosition
    /**
     * Kept at 1 or more so that getItemCount never divides by zero.
     */
    private val interval = builder.interval.coerceAtLeast(1)

    init {
        // Any change of the wrapped list moves the ad rows, so the whole list is redrawn.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    class AdViewHolder(val adView: NativeAdView) : RecyclerView.ViewHolder(adView)

    /**
     * Ad rows are every (interval + 1)-th position from startPosition: with startPosition 2 and
     * interval 5, they are positions 2, 8 and 14.
     */
    private fun isAd(position: Int) =
        position >= startPosition && (position - startPosition) % (interval + 1) == 0

    /**
     * Subtracts the ad rows at or before the position: with startPosition 2 and interval 5,
     * position 9 has two ads before it and maps to item 7.
     */
    private fun itemPosition(position: Int) =
        if (position < startPosition) position else position - ((position - startPosition) / (interval + 1) + 1)

    override fun getItemCount(): Int {
        val count = adapter.itemCount
        // One ad for each started group of interval items after startPosition: 12 items with
        // startPosition 2 and interval 5 give (12 - 2 + 4) / 5 = 2 ads, for 14 rows.
        val ads = if (count <= startPosition) 0 else (count - startPosition + interval - 1) / interval
        return count + ads
    }

    override fun getItemViewType(position: Int): Int =
        if (isAd(position)) AD_VIEW_TYPE else adapter.getItemViewType(itemPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW_TYPE) {
            AdViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false) as NativeAdView)
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdViewHolder) {
            AdManager.getInstance(activity).showNativeAd(activity, holder.adView, adKey)
        } else {
            adapter.onBindViewHolder(holder, itemPosition(position))
        }
    }

    companion object {
        const val AD_VIEW_TYPE = 900
    }
}
