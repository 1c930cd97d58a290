/*
 * Schedules and cancels one daily reminder alarm that broadcasts to RemindersReceiver with the
 * free-day list attached as JSON. scheduleReminders first drops any pending alarm, then sets a new
 * one for today or tomorrow when the stored user has a reminder hour. All alarms share one
 * PendingIntent identity, so a new alarm replaces the old one.
 */
package app.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.diary.PendingIntentFlags
import app.repository.UserDataRepository
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.services.reminders.RemindersReceiver
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import timber.log.Timber

const val REMINDER_NOTIFICATION_ID = 100

class ReminderScheduler(
    val context: Context,
    val notificationManager: NotificationManagerCompat,
    private val alarmManager: AlarmManager,
    private val userDataRepository: UserDataRepository,
) {

    fun cancelReminders(freeDays: List<FreeDay>) {
        alarmManager.cancel(createAlarmIntent(freeDays))
    }

    /**
     * Target and request code are fixed and extras are ignored when PendingIntents are matched, so
     * each call yields the same identity; FLAG_UPDATE_CURRENT swaps in the latest FREE_DAYS JSON.
     */
    private fun createAlarmIntent(freeDays: List<FreeDay>): PendingIntent {

        return Intent(context, RemindersReceiver::class.java).let { intent ->

            intent.putExtra("FREE_DAYS", Gson().toJson(freeDays))
            return@let PendingIntent.getBroadcast(
                context,
                REMINDER_NOTIFICATION_ID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentFlags.IMMUTABLE_FLAG,

                )
        }
    }

    suspend fun scheduleReminders(freeDays: List<FreeDay>, deviation: Boolean) {
        // No reminder is needed when today is an accepted day of this week and marked as a free day
        val goodBehaviour = userDataRepository.loadUser()?.let { user ->
            val today = LocalDate.now()
            // Monday-first flags for this week: entry i is true when the epoch day of Monday plus
            // i is in acceptedDays.
            val onReminderDays =
                (0..6).map { user.acceptedDays.contains(today.with(DayOfWeek.MONDAY).plusDays(it.toLong()).toEpochDay()) }
            // DayOfWeek numbers Monday as 1, so Wednesday gives index 2.
            val todayIndex = LocalDate.now().dayOfWeek.value - 1

            // freeDays is read Monday-first and needs an entry at today's index.
            return@let onReminderDays[todayIndex] && freeDays[todayIndex].isChecked
        } ?: false


        if (goodBehaviour) {
            cancelReminders(freeDays)
        }

        cancelReminders(freeDays)

        // With no user, no alarm is left set, since the cancel above has already run.
        val user = userDataRepository.loadUser() ?: return

        if (user.remindersHour != null) {

            val hour: Int = user.remindersHour!!
            val minutes: Int = user.remindersMinute ?: 0

            // With 20:00 set, at 18:30 this picks today 20:00; at 21:00, or on a good day,
            // tomorrow 20:00.
            val reminderTime: LocalDateTime = if (!goodBehaviour && LocalDateTime.now() < LocalDate.now().atTime(hour, minutes)) {
                LocalDate.now().atTime(hour, minutes)
            } else {
                LocalDate.now().plusDays(1L).atTime(hour, minutes)
            }

            // Rescheduling after a delivered reminder passes true, moving a 20:00 reminder to
            // 20:10.
            val triggerDelay = if (deviation) {
                reminderTime.plusMinutes(10)
            } else reminderTime
            Timber.d("Reminder will be triggered at $triggerDelay")

            // The local time is resolved in the device zone to epoch milliseconds, as RTC_WAKEUP
            // expects.
            val date = triggerDelay.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toInstant()
                .toEpochMilli()

            // From Android 12, exact alarms need the user's permission, hence the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, date, createAlarmIntent(freeDays))
                } else {
                    // Without permission for exact alarms, fall back to an inexact alarm
                    alarmManager.set(AlarmManager.RTC_WAKEUP, date, createAlarmIntent(freeDays))
                }
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, date, createAlarmIntent(freeDays))
            }
        }

    }
}
