package pager

import androidx.viewpager2.widget.ViewPager2
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator

/** A carousel pager's indicator follows the page shown. */
class CarouselPageChangeCallback(
    private val indicator: BHCarouselIndicator,
    val viewPager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        indicator.select(position)
    }
}
