/*
 * Sets an alarm that broadcasts a Notification, serialized to JSON, to NotificationsReceiver at
 * the next occurrence of an hour chosen by its type. createPendingIntent uses the type's ordinal
 * as request code, so each type has a single pending intent. Because of that, schedule can cancel
 * the earlier alarm for a type before setting the new one.
 */
package app.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.diary.PendingIntentFlags
import com.google.gson.Gson
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.NotificationType
import com.galmevex.quasalia.services.notifications.NotificationsReceiver
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Schedules the notification.
 */
class NotificationScheduler (val context:Context, val notificationManager: NotificationManagerCompat, val alarmManager: AlarmManager) {

    /**
    * Build notification pending intent.
    *
    * @param notification notification data.
    */
    fun createPendingIntent(notification: Notification): PendingIntent {
        // The notification type's ordinal is used as the request code.
        val notificationType: NotificationType = NotificationType.fromString(notification.slug)
        val notificationCode = notificationType.ordinal

        // Create an Intent that will be used to launch our BroadcastReceiver.
        val intent = Intent(
            context,
            NotificationsReceiver::class.java
        )
        val notificationJson = Gson().toJson(notification)
        // With FLAG_UPDATE_CURRENT below, an existing pending intent for the same type takes this
        // newer JSON.
        intent.putExtra("NOTIFICATIONS_KEY", notificationJson)

        // Create a PendingIntent that will launch the BroadcastReceiver.
        return PendingIntent.getBroadcast(
            context,
            notificationCode,
            intent,
            PendingIntentFlags.IMMUTABLE_FLAG or  PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun schedule(notification: Notification, restich: Boolean) {
        // Completed pledges are not scheduled, and returning here leaves any earlier alarm for
        // that type untouched.
        if (NotificationType.fromString(notification.slug) == NotificationType.PLEDGE_COMPLETED)
            return
        val pendingIntent: PendingIntent = createPendingIntent(notification)
        // Pending intents match by request code and intent target, not by extras, so this removes
        // the previous alarm for the same type.
        alarmManager.cancel(pendingIntent)
        val notificationType = NotificationType.fromString(notification.slug)
        val hours =
            when (notificationType) {
                NotificationType.RICH_FREE_YESTERDAY -> 10
                NotificationType.ITS_FREE_DAY_REMINDER -> 12
                NotificationType.WEEKLY_REMINDER -> 17
                else -> 12
            }
        val today = LocalDate.now()
        val fire = today.atTime(hours, 0)
        // Example: with hours 10, a call at 09:30 fires today at 10:00, while a call at 10:00 or
        // later fires tomorrow at 10:00.
        val scheduleAtDate =
            if (LocalDateTime.now().compareTo(fire) < 0) today
            else today.plusDays(1)
        var scheduleAt = scheduleAtDate.atTime(hours, 0)
        // restich moves the time 10 minutes later, so for example 12:00 becomes 12:10.
        if (restich) {
            scheduleAt = scheduleAt.plusMinutes(10)
        }

        // Schedule notification
        Timber.d("Notification (${notification.slug}) will be triggered at $scheduleAt")
        // Converting to UTC keeps the same instant, so triggerTime is the epoch millis of that
        // local wall-clock time in the system zone.
        val triggerDate =
            scheduleAt.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        val triggerTime = triggerDate.toInstant().toEpochMilli()
        // canScheduleExactAlarms exists only from Android 12 (S), so earlier versions always get
        // an exact alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Fall back to an inexact alarm when exact alarms are not allowed.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, createPendingIntent(notification))
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, createPendingIntent(notification))
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, createPendingIntent(notification))
        }
    }
}
