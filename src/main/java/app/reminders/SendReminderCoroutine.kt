/*
 * Posts the daily reminder notification when the receiver decides one is due and notification
 * permission is granted, then schedules the next alarm in every case. Tapping the notification
 * opens MainActivity and dismisses it.
 */
package app.reminders

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.diary.PendingIntentFlags
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.services.reminders.RemindersReceiver
import com.galmevex.quasalia.ui.modules.MainActivity
import java.time.LocalDateTime
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import timber.log.Timber

private const val REMINDERS_CHANNEL_ID = "REMINDERS_CHANNEL"

suspend fun sendReminder(receiver: RemindersReceiver, freeDays: List<FreeDay>, context: Context) {

    if (RemindersReceiver.shouldSendReminder(receiver, freeDays)) {
        // 0 is PackageManager.PERMISSION_GRANTED; without it nothing is posted, yet the sent
        // message is still logged.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            // Reusing id 100 makes each reminder replace the one before it.
            receiver.notificationManager.notify(
                REMINDER_NOTIFICATION_ID,
                NotificationCompat.Builder(context, REMINDERS_CHANNEL_ID)
                    .apply {
                        setSmallIcon(R.drawable.ic_notification)
                        setColor(Color.WHITE)
                        setContentTitle("Drink Free notifications")
                        setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        setContentIntent(PendingIntent.getActivity(
                            context,
                            0,
                            Intent(context, MainActivity::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentFlags.IMMUTABLE_FLAG
                        ))

                        setAutoCancel(true)
                    }
                    .build()
            )
        }
        Timber.d("Reminder sent at ${LocalDateTime.now()}")
    } else {
        Timber.d("Reminder skipped")
    }

    // Runs whether the reminder was sent or skipped, keeping the alarm chain going; true adds ten
    // minutes to the next trigger time.
    receiver.remindersHelper.scheduleReminders(freeDays, true)

}
