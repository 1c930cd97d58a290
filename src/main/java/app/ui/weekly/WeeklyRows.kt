package app.ui.weekly

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppSectionBinding
import app.binding.FreeDayItemBinding
import app.binding.YourDayBinding
import com.galmevex.quasalia.data.models.AppSection
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.YourDay

// WeeklyItemAdapter's rows: the day row's holder, the items its bindings show under the names the
// adapter sets them by, and the rows' press.

/** A day row: its card's binding. */
class YourDayViewHolder(val binding: YourDayBinding) : RecyclerView.ViewHolder(binding.root)

internal var YourDayBinding.dayItem: YourDay?
    get() = mDay
    set(value) {
        mDay = value
        invalidateAll()
    }

internal var AppSectionBinding.sectionItem: AppSection?
    get() = section
    set(value) {
        section = value
        invalidateAll()
    }

internal var FreeDayItemBinding.freedayItem: FreeDay?
    get() = freeDay
    set(value) {
        freeDay = value
        invalidateAll()
    }

/**
 * A weekly row's press (the day's and the app section's cases of the merged ClickHandler, moved
 * here): a day row hands on its day, a section row its button's action.
 */
class WeeklyRowClick(
    val holder: Any?,
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            2 -> (holder as WeeklyItemAdapter).listener?.invoke(target as YourDay)
            else -> (holder as WeeklyItemAdapter).listener?.invoke((target as AppSection).buttonAction)
        }
    }
}
