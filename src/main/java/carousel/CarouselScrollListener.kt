/*
 * Updates a carousel indicator once its list settles, passing the layout manager's saved state
 * along with the position.
 */
package carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator

/** Once a carousel list stops scrolling, its indicator shows the first item in view. */
class CarouselScrollListener(private val indicator: BHCarouselIndicator) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Prefers the first fully visible item and falls back to the first partly visible one;
        // both give -1 on an empty list, which selects nothing.
        val position = manager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }
            ?: manager.findFirstVisibleItemPosition()
        if (position >= 0) indicator.select(position, manager.onSaveInstanceState())
    }
}
