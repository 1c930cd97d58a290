package pledge.selectday

import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel

import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.UserData

suspend fun PledgeSelectDayViewModel.reminderCoroutine(
    list: List<FreeDay>?,
    user: UserData
){
    // A null list skips both branches. Otherwise, reminders are scheduled for the days when the
    // user has them turned on, and cancelled when turned off.
    list?.let {
        if (user.remindersTurnOn) remindersHelper.scheduleReminders(it, false)
        else remindersHelper.cancelReminders(it)
    }
}
