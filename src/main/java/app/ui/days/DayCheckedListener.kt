package app.ui.days

import android.widget.CompoundButton
import app.summary.MultiTypeAdapter
import com.galmevex.quasalia.data.models.YourDay

/** A day row's checkbox: the day at [position] of the adapter's list takes the new state. */
class DayCheckedListener(
    private val adapter: MultiTypeAdapter,
    private val position: Int,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        (adapter.getItem(position) as YourDay?)?.selected = isChecked
    }
}
