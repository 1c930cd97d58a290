package listeners

import android.widget.CompoundButton
import app.ui.weekly.WeeklyItemAdapter
import com.galmevex.quasalia.data.models.FreeDay

/**
 * A free-day row's checkbox (kind 1): the adapter's list, with the day at [position] set to the new
 * state, goes to the adapter's onDaysUpdated.
 */
class DayCheckedListener(
    private val adapter: WeeklyItemAdapter,
    private val position: Int,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val days = adapter.currentList.map { (it as FreeDay).copy() }
        days[position].isChecked = isChecked
        adapter.onDaysUpdated?.invoke(days)
    }
}
