package app.viewmodel

import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

class ScheduleRemindersCoroutine(private val user: UserData?,
                                 private val viewModel: SplashScreenViewModel,
                                 private val reminders: List<*>) {
    suspend fun run() {
        // A null user or a null or false remindersTurnOn flag schedules nothing.
        if (user?.remindersTurnOn != true) {
            return
        }
        viewModel.remindersHelper.scheduleReminders(reminders, false)
    }
}
