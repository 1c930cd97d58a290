/*
 * Schedules reminders from the splash screen, but only for a user who has reminders turned on.
 */
package app.viewmodel

import app.reminders.ReminderScheduler
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.remindersHelper

class ScheduleRemindersCoroutine(private val user: UserData?,
                                 private val viewModel: SplashScreenViewModel,
                                 private val reminders: List<*>) {
    suspend fun run() {
        // A null user or a remindersTurnOn of false or null returns early; only an exact true
        // schedules.
        if (user?.remindersTurnOn != true) {
            return
        }
        // Passes false for deviation; the private extension below casts the list to List<FreeDay>
        // for the scheduler.
        viewModel.remindersHelper.scheduleReminders(reminders, false)
    }
}

/** The splash hands on the start's free days (FreeDay rows) as its list of reminders. */
@Suppress("UNCHECKED_CAST")
private suspend fun ReminderScheduler.scheduleReminders(reminders: List<*>, deviation: Boolean) =
    scheduleReminders(reminders as List<FreeDay>, deviation)
