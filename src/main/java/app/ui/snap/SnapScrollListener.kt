/*
 * Drives snapping for a SnappingRecyclerView through flags kept on the view itself. A user drag
 * sets wasDragged and settling sets isSettling. On idle, both flags are reset, the center child is
 * scrolled into place and the view reports idle.
 */
package app.ui.snap

import androidx.recyclerview.widget.RecyclerView

import com.garrolor.funny.prank.sounds.widget.SnappingRecyclerView

class SnapScrollListener(@JvmField val recyclerView: SnappingRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (this.recyclerView.wasDragged) {
                    this.recyclerView.smoothScrollToView(SnappingRecyclerView.findCenterView(this.recyclerView))
                }
                this.recyclerView.wasDragged = false
                this.recyclerView.isSettling = false
                // This check runs after the reset. If a center child exists and its offset is
                // still above zero, the view snaps again. A null center view skips the snap.
                if (SnappingRecyclerView.findCenterView(this.recyclerView) != null &&
                    this.recyclerView.getCenterOffset(SnappingRecyclerView.findCenterView(this.recyclerView)) > 0.0f
                ) {
                    this.recyclerView.smoothScrollToView(SnappingRecyclerView.findCenterView(this.recyclerView))
                }
                SnappingRecyclerView.notifyScrollIdle(this.recyclerView)
            }
            // A drag reported while already settling leaves wasDragged unchanged, so an
            // in-progress fling is not treated as a user drag.
            RecyclerView.SCROLL_STATE_DRAGGING -> if (!this.recyclerView.isSettling) {
                this.recyclerView.wasDragged = true
            }
            RecyclerView.SCROLL_STATE_SETTLING -> this.recyclerView.isSettling = true
        }
        // Recorded for every state, including ones the when above does not match.
        this.recyclerView.lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Every scroll step is forwarded to handleScroll, whatever its dx and dy.
        this.recyclerView.handleScroll()
    }
}
