package app.sounds.ui

import ads.NativeAdAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SoundsSpanSizeLookup(val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Gets the span size for the specified position.
     * @param position The position of the item.
     * @return The calculated span size.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = recyclerView.getAdapter()
        val itemViewType = adapter?.getItemViewType(position)
        // View type 900 spans two columns; every other type, or no adapter attached, takes one.
        return if (itemViewType == null) 1 else if (itemViewType == NativeAdAdapter.AD_VIEW_TYPE) 2 else 1
    }
}
