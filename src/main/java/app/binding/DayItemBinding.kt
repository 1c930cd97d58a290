/*
 * Binds one day of a week strip. Assigning item sets bit 0x1 and invalidateAll() sets 0x2, and
 * each requests a rebind. executeBindings() later reads and clears those bits under the lock, then
 * writes the day number, the English weekday abbreviation, the text colors, the icon visibility
 * and the content description to the four views. Either bit rebinds the content, but only 0x2 also
 * caps the text scale. The array from mapBindings fixes the view order: index 0 is the container,
 * 1 the weekday text, 2 the icon and 3 the day text.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.AccessibilityUtils
import app.adapters.TextBindingAdapter
import app.dashboard.thisweek.DiaryDayItem
import androidx.databinding.ViewDataBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class DayItemBinding private constructor(
    view: View,
    os: Array<Any?>
) : ViewDataBinding(null, view, 0) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Starts with every bit set, but init calls invalidateAll(), which replaces it with 0x2.
     */
    private var dirtyFlags: Long = -1L

    /**
     * Any assignment, including null or the same item, sets 0x1 and asks for a rebind; the views
     * change only when executeBindings() runs.
     */
    var item: DiaryDayItem? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            requestRebind()
        }
    val icon: ImageView = os[2] as ImageView
    val container: ConstraintLayout = os[0] as ConstraintLayout
    val dayText: TextView = os[3] as TextView
    val weekdayText: TextView = os[1] as TextView

    /**
     * The four views' tags are cleared and the root tagged before invalidateAll() sets dirtyFlags
     * to 0x2 and schedules the first full pass.
     */
    init {
        icon.tag = null
        container.tag = null
        dayText.tag = null
        weekdayText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings collects four views from the layout into the array that the private constructor
     * reads by index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * Replaces any pending bits with 0x2; because 0x2 lies inside the 0x3 mask, this full pass
     * also rebinds the item.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, index: Int): Boolean = false

    override fun executeBindings() {
        // The flags are copied and zeroed in one locked step, so a bit set by a setter during the
        // pass survives and leads to another rebind.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val diaryDayItem = this.item
        var soberText: String? = null
        var dayNumberStr: String? = null
        var dayTextColor = 0
        var weekdayTextColor = 0
        var soberVisibility = 0
        var description: String? = null

        if (0L != dirtyFlags and 0x3L) {
            var enableSobriety = false

            // With a null item the texts and description stay null and enableSobriety stays false,
            // so the icon becomes visible and the non-future colors apply.
            if (diaryDayItem != null) {
                // "EEE" with an English locale gives a short weekday name such as "Mon", whatever
                // the device locale is.
                val weekdayTextFormatter = DateTimeFormatter.ofPattern("EEE").withLocale(Locale.ENGLISH)
                soberText = diaryDayItem.date.format(weekdayTextFormatter)

                description = diaryDayItem.describe()
                dayNumberStr = diaryDayItem.date.dayOfMonth.toString()
                // Only days after today count; today itself gives false. For example, tomorrow's
                // item hides the icon (4, INVISIBLE) and uses one color resource for both texts,
                // while today's item shows it (0, VISIBLE) with two different color resources.
                enableSobriety = diaryDayItem.date.isAfter(LocalDate.now())
            }

            if (enableSobriety) {
                dirtyFlags = dirtyFlags or 0xa8L
                dayTextColor = ViewDataBinding.getColorFromResource(this.dayText, 2131099719)
                weekdayTextColor = ViewDataBinding.getColorFromResource(this.weekdayText, 2131099719)

                soberVisibility = 4
            } else {
                dirtyFlags = dirtyFlags or 0x54L
                dayTextColor = ViewDataBinding.getColorFromResource(this.dayText, 2131099751)
                weekdayTextColor = ViewDataBinding.getColorFromResource(this.weekdayText, 2131099718)
            }
        }

        if (0L != dirtyFlags and 0x3L) {
            this.icon.visibility = soberVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, dayNumberStr)
            this.dayText.setTextColor(dayTextColor)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayText, soberText)
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                (this.container as View).contentDescription = description
            }
            this.weekdayText.setTextColor(weekdayTextColor)
        }

        // Font scale is capped only on the pass after invalidateAll(), not on item updates.
        if (0L != dirtyFlags and 0x2L) {
            AccessibilityUtils.setTextScale(this.dayText, 1.4)
            AccessibilityUtils.setTextScale(this.weekdayText, 1.4)
        }
    }

    companion object {
        const val NONE = 0
    }
}
