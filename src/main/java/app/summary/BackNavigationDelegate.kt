/*
 * Gives one accessibility delegate several jobs, chosen by mode. In mode 0 it turns a ViewPager2
 * to the page that holds the focused child. In modes 1, 2 and 4 it smooth-scrolls a fragment's
 * scrollView back to its origin when an event of type 32768 carries text matching "back". In mode
 * 3 it labels the node by a TextInputLayout's edit text. The target must be the type its mode
 * casts to, or the cast throws ClassCastException. Every branch of both overrides still calls the
 * superclass, so default propagation and node setup always happen.
 */
package app.summary

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.viewpager2.widget.ViewPager2
import app.binding.AbstractWeeklySummaryBinding
import app.binding.FragmentPledgeSelectDayBinding
import app.binding.TypicalWeekSummaryBaseBinding
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TextBindingAdapter
import app.util.strings.StringUtils
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryFragment
import com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryFragment

/**
 * Accessibility delegate for pager focus, back navigation and input labelling.
 */
class BackNavigationDelegate(
    val mode: Int,
    val target: Any
) : View.AccessibilityDelegate() {

    /**
     * Mode 0: the target is the pager turned in onRequestSendAccessibilityEvent. Modes 1 to 3 have
     * no secondary constructor, so callers pass the mode and target directly.
     */
    constructor(pager: ViewPager2) : this(0, pager)

    /** The pledge day screen's form: mode 4. */
    constructor(fragment: PledgeSelectDayFragment) : this(4, fragment)

    /**
     * The result is always what the superclass returns for this event. The mode only adds a side
     * effect before that call and never changes the returned value.
     */
    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        return when(mode){
            0 -> {
                // Scroll the pager to the page that gained accessibility focus
                if (event.eventType == 32768) {
                    // If no focused child is found, the pager is left alone and the event is
                    // passed on unchanged.
                    val focused = TextBindingAdapter
                        .findFocusedChild(host)
                        ?: return super
                            .onRequestSendAccessibilityEvent(host, child, event)

                    // n is the page index of the focused view within host, and -1 is treated as
                    // "in no page", which also skips the page change.
                    val n = TextBindingAdapter
                        .indexOfPage(host, focused)

                    if (n == -1) {
                        return super.onRequestSendAccessibilityEvent(host, child, event)
                    }

                    (target as ViewPager2)
                        .setCurrentItem(n, true)
                }
                // Reached for every mode-0 event, including those of other types, after any page
                // change.
                super
                    .onRequestSendAccessibilityEvent(host, child, event)
            }
            1 -> {
                // Only events of type 32768 whose text list has an entry matching "back" trigger
                // the scroll. Every other event just passes through.
                if (event.eventType == 32768 &&
                    event.text
                        .any { _str ->
                            StringUtils.matches(
                                _str.toString(),
                                "back",
                                true
                            )
                        }
                ) {
                    // The fragment's binding is cast to the summary screen's binding type, so mode
                    // 1 needs a SummaryFragment target.
                    val binding = (target as SummaryFragment)
                        .binding as TypicalWeekSummaryBaseBinding

                    // Scrolling by the negated current offsets lands at (0, 0). For example, with
                    // scrollX 0 and scrollY 540 the call is smoothScrollBy(0, -540).
                    binding.scrollView
                        .smoothScrollBy(
                            0
                                    .minus(
                                        binding.scrollView
                                            .scrollX
                                    ),
                            0
                                    .minus(
                                        binding.scrollView
                                            .scrollY
                                    )
                        )
                }

                super
                    .onRequestSendAccessibilityEvent(host, child, event)
            }
            2 -> {
                if (event.eventType == 32768 &&
                    event.text
                        .any { _str ->
                            StringUtils.matches(
                                _str.toString(),
                                "back",
                                true
                            )
                        }
                ) {
                    // Same scroll back to the origin as mode 1, but the target must be a
                    // WeeklySummaryFragment.
                    val binding = (target as WeeklySummaryFragment)
                        .binding as AbstractWeeklySummaryBinding

                    binding.scrollView
                        .smoothScrollBy(
                            0
                                    .minus(
                                        binding.scrollView
                                            .scrollX
                                    ),
                            0
                                    .minus(
                                        binding.scrollView
                                            .scrollY
                                    )
                        )
                }

                super
                    .onRequestSendAccessibilityEvent(host, child, event)
            }
            4 -> {
                if (event.eventType == 32768 &&
                    event.text
                        .any { _str ->
                            StringUtils.matches(
                                _str.toString(),
                                "back",
                                true
                            )
                        }
                ) {
                    // Same again for the pledge day screen, the target that the
                    // PledgeSelectDayFragment constructor supplies.
                    val binding = (target as PledgeSelectDayFragment)
                        .binding as FragmentPledgeSelectDayBinding

                    binding.scrollView
                        .smoothScrollBy(
                            0
                                    .minus(
                                        binding.scrollView
                                            .scrollX
                                    ),
                            0
                                    .minus(
                                        binding.scrollView
                                            .scrollY
                                    )
                        )
                }

                super.onRequestSendAccessibilityEvent(host, child, event)
            }
            else -> {
                // Mode 3 and any unknown mode add nothing here.
                super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }

    /**
     * Only mode 3 does more than the default, and it then needs a TextInputLayout target.
     */
    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        info: AccessibilityNodeInfo
    ) {
        when(mode){
            3 -> {
                // The superclass runs first, so the default node info is filled before the label
                // is added. If editText is null, no label is set.
                super.onInitializeAccessibilityNodeInfo(view, info)

                (target as TextInputLayout)
                    .editText
                    ?.let { info.setLabeledBy(it) }
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
            }
        }
    }
}
