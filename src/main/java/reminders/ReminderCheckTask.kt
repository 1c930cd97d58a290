package reminders

import android.content.Context
import app.reminders.sendReminder
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.services.reminders.RemindersReceiver

/** The work RemindersReceiver hands to its coroutine: send today's reminder, then set the next one. */
class ReminderCheckTask(
    private val receiver: RemindersReceiver,
    private val freeDays: List<FreeDay>,
    private val context: Context,
) {
    suspend operator fun invoke() = sendReminder(receiver, freeDays, context)
}
