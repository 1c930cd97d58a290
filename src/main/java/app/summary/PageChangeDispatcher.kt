/*
 * Receives ViewPager2 page-change events and routes them by the mode fixed at construction. Mode 2
 * fans every event out to a list of callbacks. Mode 0 reacts only to scroll-state changes on a
 * summary screen. Each branch casts target without checking, so target's type must match the mode:
 * a mismatch throws in mode 2 and is silently dropped in mode 0.
 */
package app.summary

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.TypicalWeekSummaryBaseBinding
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryFragment
import java.util.ConcurrentModificationException

/**
 * Behaviour depends on mode. Mode 2 forwards every event to the callback list held in target, and
 * mode 0 acts on the SummaryFragment in target when the scroll state changes. Any other mode
 * ignores all events. (The carousel's own case is com.galmevex.views.PHECarouselPageChangeCallback.)
 */
class PageChangeDispatcher(val mode: Int, val target: Any) :
    ViewPager2.OnPageChangeCallback() {
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    when (this.mode) {
      // If a callback adds or removes list entries during iteration, ArrayList throws
      // ConcurrentModificationException; it is rethrown as an IllegalStateException that keeps the
      // cause.
      2 -> try {
        val target = this.target as ArrayList<ViewPager2.OnPageChangeCallback>

        for (callback in target) {
          callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
      } catch (e: ConcurrentModificationException) {
        throw IllegalStateException(
          "Adding and removing callbacks during dispatch to callbacks is not supported",
          e
        )
      }

      else -> {}
    }
  }

  override fun onPageSelected(position: Int) {
    when (this.mode) {
      2 -> try {
        val target = this.target as ArrayList<ViewPager2.OnPageChangeCallback>

        for (callback in target) {
          callback.onPageSelected(position)
        }
      } catch (e: ConcurrentModificationException) {
        throw IllegalStateException(
          "Adding and removing callbacks during dispatch to callbacks is not supported",
          e
        )
      }

      else -> {}
    }
  }

  override fun onPageScrollStateChanged(state: Int) {
    when (this.mode) {
      2 -> try {
        val target = this.target as ArrayList<ViewPager2.OnPageChangeCallback>

        for (callback in target) {
          callback.onPageScrollStateChanged(state)
        }
      } catch (e: ConcurrentModificationException) {
        throw IllegalStateException(
          "Adding and removing callbacks during dispatch to callbacks is not supported",
          e
        )
      }

      0 -> {
        val target = this.target as SummaryFragment

        // Once scrolling settles, move accessibility focus to the current page
        runCatching {
          val viewPager = (target.binding as TypicalWeekSummaryBaseBinding).carousel.viewPager
          // 0 is ViewPager2.SCROLL_STATE_IDLE. The pager's RecyclerView is its first child. If the
          // page at currentItem has no bound holder, no event is sent.
          if (state == 0) {
            val recyclerView = viewPager?.getChildAt(0) as RecyclerView
            val holder = recyclerView.findViewHolderForAdapterPosition(viewPager.currentItem)
            holder?.itemView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
          }
        }
      }

      else -> {}
    }
  }

  /**
   * The no-argument form gives mode 2 with an empty list of initial capacity 3; callbacks are
   * added to that list before dispatch.
   */
  public constructor() : this(2, ArrayList<ViewPager2.OnPageChangeCallback>(3)) {
  }
}
