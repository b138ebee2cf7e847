package callmodel

import adapters.CallModelAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** One cell for a character or the add tile; any other row (an ad) takes the whole width. */
class ItemSpanLookup(
    private val recyclerView: RecyclerView,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (recyclerView.adapter?.getItemViewType(position)) {
            CallModelAdapter.TYPE_CALL_MODEL, CallModelAdapter.TYPE_ADD -> 1
            else -> layoutManager.spanCount
        }
}
