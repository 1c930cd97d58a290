/*
 * Handles a reminder broadcast. It resolves its three collaborators from the app component on
 * first delivery, decodes the FreeDay list carried as JSON in the intent, and runs
 * ReminderCheckTask with them on an IO coroutine. shouldSendReminder is the yes/no decision and
 * reads the user through this receiver's repository, so injectDependencies must already have run
 * on the same receiver instance.
 */
package com.galmevex.quasalia.services.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmevex.quasalia.data.models.FreeDay
import java.time.DayOfWeek
import java.time.LocalDateTime
import app.component.AppComponent
import app.repository.UserDataRepository
import androidx.core.app.NotificationManagerCompat
import app.reminders.ReminderScheduler
import injection.NotificationEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reminders.ReminderCheckTask
import timber.log.Timber

class RemindersReceiver : BroadcastReceiver() {

    lateinit var userDataRepository: UserDataRepository

    lateinit var notificationManager: NotificationManagerCompat

    lateinit var remindersHelper: ReminderScheduler

    /**
     * Double-checked locking: the volatile flag lets later calls skip the lock, and a thread that
     * reads true also sees the fields written before it was set.
     */
    @Volatile var injected = false
    val injectLock = Any()

    fun injectDependencies(context: Context, intent: Intent) {
        if (injected) return
        synchronized(injectLock) {
            // The second check stops two threads that both passed the first one from resolving the
            // component twice.
            if (injected) return
            // Each cast throws ClassCastException if the component hands back a different type.
            val component =
                NotificationEntryPoint.componentHolder(context) as AppComponent
            notificationManager = component.neutralReader.get() as NotificationManagerCompat
            remindersHelper = component.alarmScheduler.get() as ReminderScheduler
            userDataRepository = component.dataAccess.get() as UserDataRepository
            injected = true
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        injectDependencies(context, intent)
        Timber.d("Reminder receiver starts")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val freeDaysJson = intent.getStringExtra("FREE_DAYS")

        // The anonymous TypeToken keeps the element type at runtime, so Gson builds FreeDay
        // objects instead of generic maps.
        val type = object : TypeToken<List<FreeDay>>() {}.type
        val freeDaysString: List<FreeDay> = Gson().fromJson(freeDaysJson, type)

        // onReceive returns without waiting, while the task keeps running in its own scope.
        CoroutineScope(Dispatchers.IO).launch { ReminderCheckTask(this@RemindersReceiver, freeDaysString, context)() }
        return
    }

    companion object {
        @JvmStatic
        @Suppress("ReturnCount", "SwallowedException") // stop flow if condition is true
        suspend fun shouldSendReminder(
            receiver: RemindersReceiver,
            freeDays: List<FreeDay>,
        ): Boolean {
            val user = receiver.userDataRepository.loadUser()
            var answer: Boolean
            // A null user does not stop a reminder; only a user with reminders switched off does.
            if (user != null) {
                if (!user.remindersTurnOn) {
                    return false
                }
            }

            // acceptedDays holds epoch-day numbers. For example, 1970-01-02 is day 1, so a user
            // who accepted today gets no reminder.
            val todayFreeDay = user?.acceptedDays
            if (todayFreeDay != null) {
                if (todayFreeDay.contains(
                        LocalDateTime
                            .now()
                            .toLocalDate()
                            .toEpochDay(),
                    )
                ) {
                    return false
                }
            }

            // Turns today into the English day name that FreeDay.day is compared with, e.g.
            // WEDNESDAY becomes "Wednesday".
            val day =
                when (LocalDateTime.now().dayOfWeek) {
                    DayOfWeek.MONDAY -> "Monday"
                    DayOfWeek.TUESDAY -> "Tuesday"
                    DayOfWeek.WEDNESDAY -> "Wednesday"
                    DayOfWeek.THURSDAY -> "Thursday"
                    DayOfWeek.FRIDAY -> "Friday"
                    DayOfWeek.SATURDAY -> "Saturday"
                    DayOfWeek.SUNDAY -> "Sunday"
                }

            // first() throws NoSuchElementException when no entry has today's name, including when
            // the list is empty.
            val freeDay = freeDays.first { it.day == day }

            answer = freeDay.isChecked
            return answer
        }
    }
}
