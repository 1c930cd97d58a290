/*
 * Keeps PHECarousel's count text, spoken descriptions and arrow buttons in step with the pager. On
 * each selection the callback reads the pager's current item and adapter through the carousel's
 * cached views and works out how many pages lie before and after the current one. It then hides
 * the arrow at whichever end is reached and moves accessibility focus to the opposite arrow.
 */
package com.galmevex.views

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

/**
 * PHECarousel's own page callback: on each page selected it updates the count text, the spoken
 * descriptions and the arrows. (Moved out of app.summary.PageChangeDispatcher, where it was mode 1.)
 */
class PHECarouselPageChangeCallback(val target: PHECarousel) : ViewPager2.OnPageChangeCallback() {

  override fun onPageSelected(position: Int) {
    val carousel = this.target
    // Positions are read from the pager's currentItem, not from the position argument; prevNum is
    // negative only on the first page.
    val prevNum =
      (carousel.findCachedView(R.id.viewPager) as ViewPager2).currentItem - 1
    val nextNum =
      (carousel.findCachedView(R.id.viewPager) as ViewPager2).currentItem + 1
    // This is zero-based, and the count text and descriptions add 1: page 0 of 4 reads as item 1
    // of 4.
    val currentPosition =
      (carousel.findCachedView(R.id.viewPager) as ViewPager2).currentItem
    val adapter =
      (carousel.findCachedView(R.id.viewPager) as ViewPager2).adapter
    // This is the number of pages after the current one, itemCount − (current + 1): with 5 pages
    // and current 2 it is 2, and on current 4 it is 0.
    val count: Int = if (adapter != null) {
      adapter.itemCount - nextNum
    } else {
      // Without an adapter there are no next pages, so the right arrow is hidden.
      0
    }
    (carousel.findCachedView(R.id.carousel_count) as TextView).text =
      carousel.getResources()
        .getString(
          R.string.phe_ui_carousel_count,
          (currentPosition + 1).toString(),
          (carousel.findCachedView(R.id.viewPager) as ViewPager2).adapter?.itemCount
            .toString()
        )
    (carousel.findCachedView(R.id.carousel_count) as TextView).setContentDescription(
      "Item " + (currentPosition + 1).toString() + " of " +
              (carousel.findCachedView(R.id.viewPager) as ViewPager2).adapter?.itemCount
        .toString() + " is currently selected"
    )
    // On the first page the left arrow disappears, so focus goes to the right arrow. Otherwise the
    // left arrow's description counts currentPosition earlier pages, such as 3 when on page 3.
    if (prevNum < 0) {
      (carousel.findCachedView(R.id.carouselArrowRight) as ImageButton).requestFocus()
      (carousel.findCachedView(R.id.carouselArrowRight) as ImageButton).sendAccessibilityEvent(
        AccessibilityEvent.TYPE_VIEW_FOCUSED
      )
      (carousel.findCachedView(R.id.carouselArrowLeft) as ImageButton).visibility = View.INVISIBLE
      (carousel.findCachedView(R.id.carouselArrowLeft) as ImageButton).setContentDescription(
        "No previous elements, first item is selected"
      )
    } else {
      (carousel.findCachedView(R.id.carouselArrowLeft) as ImageButton).visibility =
        View.VISIBLE
      (carousel.findCachedView(R.id.carouselArrowLeft) as ImageButton).setContentDescription(
        "Go to previous element, " + currentPosition.toString() + " previous items available"
      )
    }
    // This is true on the last page or when there is no adapter. With a single page both branches
    // run, so focus ends on the left arrow and both arrows are hidden.
    if (count <= 0) {
      (carousel.findCachedView(R.id.carouselArrowLeft) as ImageButton).requestFocus()
      (carousel.findCachedView(R.id.carouselArrowLeft) as ImageButton).sendAccessibilityEvent(
        AccessibilityEvent.TYPE_VIEW_FOCUSED
      )
      (carousel.findCachedView(R.id.carouselArrowRight) as ImageButton).visibility = View.INVISIBLE
      (carousel.findCachedView(R.id.carouselArrowRight) as ImageButton).setContentDescription(
        "No next elements, last item is selected"
      )
    } else {
      (carousel.findCachedView(R.id.carouselArrowRight) as ImageButton).visibility =
        View.VISIBLE
      (carousel.findCachedView(R.id.carouselArrowRight) as ImageButton).setContentDescription(
        "Go to next element, " + count.toString() + " next items available"
      )
    }
  }
}
