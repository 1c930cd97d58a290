package app.ui.days

import android.widget.CompoundButton
import androidx.recyclerview.widget.ListAdapter
import com.galmevex.quasalia.data.models.YourDay

/** A day's checkbox: the day at [position] of the adapter's list is chosen or not (mode 0). */
class DayCheckedListener(val adapter: ListAdapter<Any, *>, val position: Int, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        (adapter.currentList[position] as YourDay).selected = checked
    }
}
