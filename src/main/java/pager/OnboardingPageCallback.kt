package pager

import androidx.viewpager2.widget.ViewPager2

/**
 * Page changes of the onboarding pager: onPageSelected and onPageChanged get each newly selected
 * page; onSwipeAfterLastPage runs when a drag on the last page ends there without moving back.
 */
class OnboardingPageCallback(
    private val onPageSelected: (Int) -> Unit,
    private val onSwipeAfterLastPage: () -> Unit,
    private val onPageChanged: (Int) -> Unit,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    private var draggingOnLastPage = false

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
        onPageChanged(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Dragging back from the last page scrolls the page before it into view.
        if (draggingOnLastPage && position < lastIndex()) draggingOnLastPage = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> draggingOnLastPage = pager.currentItem == lastIndex()
            ViewPager2.SCROLL_STATE_IDLE -> {
                if (draggingOnLastPage && pager.currentItem == lastIndex()) onSwipeAfterLastPage()
                draggingOnLastPage = false
            }
        }
    }

    private fun lastIndex() = (pager.adapter?.itemCount ?: 0) - 1
}
