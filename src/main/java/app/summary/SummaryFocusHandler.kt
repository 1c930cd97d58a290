/*
 * Handles a carousel row gaining focus, taking its position and view as (first, second). It turns
 * the matching pager to that page, gives the last page a fixed next-right focus id, and requests
 * focus on the view. Mode 0 works on the first carousel and carouselItems; any other mode uses the
 * second carousel and secondCarouselItems. The arguments must be an Int and a View, or the casts
 * throw.
 */
package app.summary

import android.view.View
import app.binding.TypicalWeekSummaryBaseBinding
import app.util.callbacks.Function2
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryFragment

/**
 * Focus delegate for summary screen pager.
 */
class SummaryFocusHandler(
    val fragment: SummaryFragment,
    val mode: Int
) : Function2<Any, Any, Any?> {

    override fun invoke(first: Any, second: Any): Any? {
        val i = first as Int
        val view = second as View

        when(mode){
            0 -> {
                val binding =
                    fragment.binding as TypicalWeekSummaryBaseBinding

                // A null viewPager skips the page change, but the focus steps below still run.
                binding
                    .carousel
                    .viewPager
                    ?.setCurrentItem(i, true)

                val list = fragment
                    .viewModel
                    .carouselItems
                    .value as List<*>?

                if (list != null && i == list.lastIndex) {
                    // Only the last index gets this id. For a null list nothing is set, and for an
                    // empty list lastIndex is -1, which no position matches.
                    view.setNextFocusRightId(2131362163)
                }

                view.requestFocus()
            }
            else -> {
                val binding =
                    fragment.binding as TypicalWeekSummaryBaseBinding

                binding
                    .secondCarousel
                    .viewPager
                    ?.setCurrentItem(i, true)

                val list = fragment
                    .viewModel
                    .secondCarouselItems
                    .value as List<*>?

                if (list != null && i == list.lastIndex) {
                    view.setNextFocusRightId(2131362077)
                }

                view.requestFocus()
            }
        }
        // The result is always Unit.
        return Unit
    }
}
