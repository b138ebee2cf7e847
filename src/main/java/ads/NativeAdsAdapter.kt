/*
 * Interleaves ad rows with the inner adapter's rows, starting at position 0 and capped by limit.
 * Every position is translated through isAd and innerPosition, and any change in the inner adapter
 * redraws the whole list.
 */
package ads

import ads.core.AdManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltelix.ads.NativeAdView

/** The list's adapter with native ad rows put in as its NativeAdsItem says. */
class NativeAdsAdapter(private val item: NativeAdsItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    private val inner = item.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * Each group is one ad row followed by interval items.
     */
    private val group get() = item.interval + 1

    /**
     * One ad for each started block of interval items, at most limit: 13 items with interval 6
     * give (13 + 5) / 6 = 3 ads.
     */
    private fun adCount() = minOf(item.limit, (inner.itemCount + item.interval - 1) / item.interval)

    /**
     * With interval 6, positions 0, 7 and 14 are ads while the ad count allows.
     */
    private fun isAd(position: Int) = position % group == 0 && position / group < adCount()

    /**
     * Subtracts the ads up to this position, but no more than there are: with interval 6 and 3
     * ads, position 9 maps to 9 - 2 = 7.
     */
    private fun innerPosition(position: Int) = position - minOf(position / group + 1, adCount())

    override fun getItemCount() = inner.itemCount + adCount()

    override fun getItemViewType(position: Int) =
        if (isAd(position)) TYPE_AD else inner.getItemViewType(innerPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_AD) {
            // An anonymous holder is enough because ad rows need only the inflated view; binding
            // checks that the view is a NativeAdView.
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(item.layoutId, parent, false)) {}
        } else {
            inner.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isAd(position)) {
            val view: View = holder.itemView
            (view as? NativeAdView)?.let { AdManager.getInstance(view.context).showNativeAd(view.context, it, item.adKey) }
        } else {
            inner.onBindViewHolder(holder, innerPosition(position))
        }
    }

    companion object {
        const val TYPE_AD = 900
    }
}
