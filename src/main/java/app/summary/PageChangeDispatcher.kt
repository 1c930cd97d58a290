package app.summary

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.TypicalWeekSummaryBaseBinding
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryFragment
import com.galmevex.views.PHECarousel
import java.util.ConcurrentModificationException

/**
 * Behaviour depends on mode. Mode 2 forwards every event to the callback list held in target, mode
 * 1 updates the carousel in target when a page is selected, and mode 0 acts on the SummaryFragment
 * in target when the scroll state changes. Any other mode ignores all events.
 */
class PageChangeDispatcher(val mode: Int, val target: Any) :
    ViewPager2.OnPageChangeCallback() {
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    when (this.mode) {
      // Callbacks run in list order. If one adds or removes entries during the loop, the iterator
      // fails, and that is rethrown as IllegalStateException with the original as cause.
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
      1 -> {
        val carousel = this.target as PHECarousel
        val prevNum =
          (carousel.findCachedView(2131362526) as ViewPager2).currentItem - 1
        val nextNum =
          (carousel.findCachedView(2131362526) as ViewPager2).currentItem + 1
        val currentPosition =
          (carousel.findCachedView(2131362526) as ViewPager2).currentItem
        val adapter =
          (carousel.findCachedView(2131362526) as ViewPager2).adapter
        // count is the number of pages after the current one. With 5 pages and current item 4,
        // nextNum is 5 and count is 0, so the last-page branch runs. Without an adapter count is
        // also 0.
        val count: Int = if (adapter != null) {
          adapter.itemCount - nextNum
        } else {
          0
        }
        (carousel.findCachedView(2131362164) as TextView).text =
          carousel.getResources()
            .getString(
              2132017439,
              (currentPosition + 1).toString(),
              (carousel.findCachedView(2131362526) as ViewPager2).adapter?.itemCount
                .toString()
            )
        (carousel.findCachedView(2131362164) as TextView).setContentDescription(
          "Item " + (currentPosition + 1).toString() + " of " +
                  (carousel.findCachedView(2131362526) as ViewPager2).adapter?.itemCount
            .toString() + " is currently selected"
        )
        // On the first page, focus is requested on the other button before this one is hidden, so
        // focus is not left on a hidden view.
        if (prevNum < 0) {
          (carousel.findCachedView(2131362627) as ImageButton).requestFocus()
          (carousel.findCachedView(2131362627) as ImageButton).sendAccessibilityEvent(
            8
          )
          (carousel.findCachedView(2131362370) as ImageButton).visibility = 4
          (carousel.findCachedView(2131362370) as ImageButton).setContentDescription(
            "No previous elements, first item is selected"
          )
        } else {
          (carousel.findCachedView(2131362370) as ImageButton).visibility =
            View.VISIBLE
          (carousel.findCachedView(2131362370) as ImageButton).setContentDescription(
            "Go to previous element, " + currentPosition.toString() + " previous items available"
          )
        }
        // Same handling at the last page. With a single page both branches hide their button.
        if (count <= 0) {
          (carousel.findCachedView(2131362370) as ImageButton).requestFocus()
          (carousel.findCachedView(2131362370) as ImageButton).sendAccessibilityEvent(
            8
          )
          (carousel.findCachedView(2131362627) as ImageButton).visibility = 4
          (carousel.findCachedView(2131362627) as ImageButton).setContentDescription(
            "No next elements, last item is selected"
          )
        } else {
          (carousel.findCachedView(2131362627) as ImageButton).visibility =
            View.VISIBLE
          (carousel.findCachedView(2131362627) as ImageButton).setContentDescription(
            "Go to next element, " + count.toString() + " next items available"
          )
        }
      }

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
          // runCatching swallows any failure here, such as a failed cast or a view pager without a
          // child, so nothing reaches the pager.
          val viewPager = (target.getBinding4() as TypicalWeekSummaryBaseBinding).carousel.viewPager
          // Only state 0 sends the event; the other scroll states do nothing.
          if (state == 0) {
            val recyclerView = viewPager?.getChildAt(0) as RecyclerView
            val holder = recyclerView.I(viewPager.currentItem)
            holder?.itemView?.sendAccessibilityEvent(8)
          }
        }
      }

      else -> {}
    }
  }

  /**
   * The no-argument form builds a forwarding dispatcher (mode 2) over an empty list with initial
   * capacity 3.
   */
  public constructor() : this(2, ArrayList<ViewPager2.OnPageChangeCallback>(3)) {
  }
}
