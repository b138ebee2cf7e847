/*
 * A one-shot layout listener: on the first global layout pass it unregisters itself and does
 * nothing else.
 */
package app.ui.snap

import android.view.ViewTreeObserver

import com.garrolor.funny.prank.sounds.widget.SnappingRecyclerView

class SnapLayoutListener(@JvmField val recyclerView: SnappingRecyclerView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        recyclerView.viewTreeObserver.removeGlobalOnLayoutListener(this)
    }
}
