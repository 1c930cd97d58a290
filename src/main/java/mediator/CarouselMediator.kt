package mediator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import carousel.CarouselPageSelector
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator
import observer.CarouselDataObserver

/**
 * Joins a carousel indicator to the pager or list it indicates: the caller fills the fields and attaches;
 * [refreshPages] / [refreshItems] redraw the dots from the adapter, [detach] undoes it all.
 */
class CarouselMediator private constructor(
    val indicator: BHCarouselIndicator,
    val viewPager: ViewPager2?,
    val recyclerView: RecyclerView?,
) {
    constructor(indicator: BHCarouselIndicator, viewPager: ViewPager2) : this(indicator, viewPager, null)
    constructor(indicator: BHCarouselIndicator, recyclerView: RecyclerView) : this(indicator, null, recyclerView)

    var attached = false
    var adapter: RecyclerView.Adapter<*>? = null
    /** The pager's page callback or the list's scroll listener that moves the indicator. */
    var listener: Any? = null
    var selector: CarouselPageSelector? = null
    var dataObserver: CarouselDataObserver? = null

    fun refreshPages() {
        indicator.setup(adapter?.itemCount ?: 0, viewPager?.currentItem ?: 0)
    }

    /** With [keepPosition], the dot stays on the first item in view; else it goes back to the first. */
    fun refreshItems(keepPosition: Boolean) {
        val first = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        indicator.setup(adapter?.itemCount ?: 0, if (keepPosition) maxOf(first, 0) else 0)
    }

    fun detach() {
        dataObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        (listener as? ViewPager2.OnPageChangeCallback)?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        (listener as? RecyclerView.OnScrollListener)?.let { recyclerView?.removeOnScrollListener(it) }
        selector?.let { indicator.selectionListeners.remove(it) }
        indicator.mediator = null
        adapter = null
        listener = null
        selector = null
        dataObserver = null
        attached = false
    }
}
