/*
 * Moves a carousel to the page picked on its indicator; the constructor used decides whether a
 * ViewPager2 or a RecyclerView is moved.
 */
package carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator

/** Shows the page picked on a carousel's indicator, in its pager or list. */
class CarouselPageSelector private constructor(
    private val viewPager: ViewPager2?,
    private val recyclerView: RecyclerView?,
) : BHCarouselIndicator.SelectionListener {
    constructor(viewPager: ViewPager2) : this(viewPager, null)
    constructor(recyclerView: RecyclerView) : this(null, recyclerView)

    /**
     * Exactly one target is non-null, so only one of the two calls below acts.
     */
    override fun onSelected(position: Int) {
        viewPager?.setCurrentItem(position, true)
        recyclerView?.smoothScrollToPosition(position)
    }
}
