package app.reminders

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.diary.PendingIntentFlags
import J.v_2
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.services.reminders.RemindersReceiver
import com.galmevex.quasalia.ui.modules.MainActivity
import java.time.LocalDateTime
import K.i_2
import q7.d_2

private const val REMINDERS_CHANNEL_ID = "REMINDERS_CHANNEL"

suspend fun sendReminder(receiver: RemindersReceiver, freeDays: List<FreeDay>, context: Context) {

    if (receiver.shouldSendReminder(freeDays)) {
        // When this check fails, nothing is posted, but the log line and rescheduling below still
        // run.
        if (i_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            receiver.notificationManager.b(
                REMINDER_NOTIFICATION_ID,
                v_2(context, REMINDERS_CHANNEL_ID)
                    .apply {
                        s.icon = R.drawable.ic_notification
                        o = Color.WHITE
                        e = v_2.b("Drink Free notifications")
                        j = 0
                        g = PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, MainActivity::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentFlags.IMMUTABLE_FLAG
                        )

                        c(true)
                    }
                    .a()
            )
        }
        d_2.a.c("Reminder sent at ${LocalDateTime.now()}")
    } else {
        d_2.a.c("Reminder skipped")
    }

    // Runs in every branch so the next day's alarm is always set; deviation adds ten minutes to
    // that trigger.
    receiver.remindersHelper.scheduleReminders(freeDays, true)

}
