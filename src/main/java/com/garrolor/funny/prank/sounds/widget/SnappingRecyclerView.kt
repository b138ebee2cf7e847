package com.garrolor.funny.prank.sounds.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.snap.SnapLayoutListener
import app.ui.snap.SnapScrollListener
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list that settles with one item at its centre (when snapping is enabled) and reports
 * that item's position as the selection: after each scroll and after each change of its data (no
 * item gives RecyclerView.NO_POSITION).
 */
class SnappingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var isSnapEnabled = false
    var wasDragged = false
    var isSettling = false
    var lastScrollState = SCROLL_STATE_IDLE

    private var onItemSelected: ((Int) -> Unit)? = null
    private var selectionPending = false

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() = reselect()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = reselect()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = reselect()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = reselect()
    }

    init {
        addOnScrollListener(SnapScrollListener(this))
        viewTreeObserver.addOnGlobalLayoutListener(SnapLayoutListener(this))
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
    }

    /** The selection is reported once the new data is laid out. */
    private fun reselect() {
        selectionPending = true
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (selectionPending) {
            selectionPending = false
            post { notifyScrollIdle(this) }
        }
    }

    /** Scrolls the view's centre to the list's centre. */
    fun smoothScrollToView(view: View?) {
        if (view == null || !isSnapEnabled) return
        val dx = (view.left + view.right) / 2 - width / 2
        if (dx != 0 && canScrollHorizontally(dx)) {
            smoothScrollBy(dx, 0)
        }
    }

    /** How far (in pixels) the view's centre is from the list's centre. */
    fun getCenterOffset(view: View?): Float {
        if (view == null) return 0f
        return abs((view.left + view.right) / 2f - width / 2f)
    }

    /** Draws the item at the centre full size and the others smaller, by their distance from it. */
    fun handleScroll() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val distance = if (child.width > 0) min(1f, getCenterOffset(child) / child.width) else 0f
            val scale = 1f - 0.2f * distance
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    companion object {
        /** The child whose centre is nearest the list's centre, or null when there is none. */
        @JvmStatic
        fun findCenterView(recyclerView: SnappingRecyclerView): View? {
            var nearest: View? = null
            var nearestOffset = Float.MAX_VALUE
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val offset = recyclerView.getCenterOffset(child)
                if (offset < nearestOffset) {
                    nearest = child
                    nearestOffset = offset
                }
            }
            return nearest
        }

        /** Reports the centred item's adapter position (NO_POSITION when the list is empty). */
        @JvmStatic
        fun notifyScrollIdle(recyclerView: SnappingRecyclerView) {
            val center = findCenterView(recyclerView)
            val position = if (center != null) recyclerView.getChildAdapterPosition(center) else NO_POSITION
            recyclerView.handleScroll()
            recyclerView.onItemSelected?.invoke(position)
        }
    }
}
