package app.reminders

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersFragment

/** The reminders screen's time picker: the picked time is shown, stored and the reminder set for it. */
class TimePickerListener(private val fragment: RemindersFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        fragment.updateTimeText(hourOfDay, minute)
        fragment.viewModel.saveTime(hourOfDay, minute)
    }
}
