package carouselarrows

import android.view.View
import com.galmevex.views.PHECarousel

/**
 * A PHECarousel arrow: [direction] 0 goes to the previous page, 1 to the next.
 */
class CarouselArrowClickListener(private val carousel: PHECarousel, private val direction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = carousel.viewPager ?: return
        pager.currentItem = if (direction == 0) pager.currentItem - 1 else pager.currentItem + 1
    }
}
