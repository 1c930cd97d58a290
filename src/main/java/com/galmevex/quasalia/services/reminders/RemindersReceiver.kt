package com.galmevex.quasalia.services.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmevex.quasalia.data.models.FreeDay
import java.time.DayOfWeek
import java.time.LocalDateTime
import a.a_2
import app.component.AppComponent
import app.repository.UserDataRepository
import app.tasks.NotificationHelper
import reminders.ReminderCheckTask
import E6.E_2
import E6.M_2
import J.N_2
import q7.d_2

class RemindersReceiver : BroadcastReceiver() {

    lateinit var userDataRepository: UserDataRepository

    lateinit var reminderScheduler: N_2

    lateinit var notificationHelper: NotificationHelper

    @Volatile var injected = false
    val injectLock = Any()

    /**
     * Double-checked locking, so the dependencies are read at most once per receiver instance. The
     * volatile flag is set only after all three fields are assigned, so a thread that sees true
     * also sees the fields.
     */
    fun injectDependencies(context: Context, intent: Intent) {
        if (injected) return
        synchronized(injectLock) {
            if (injected) return
            val component =
                a_2.n(context) as AppComponent
            reminderScheduler = component.neutralReader.get()
            notificationHelper = component.alarmScheduler.get()
            userDataRepository = component.dataAccess.get()
            injected = true
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        injectDependencies(context, intent)
        d_2.a.c("Reminder receiver starts")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val freeDaysJson = intent.getStringExtra("FREE_DAYS")

        val type = object : TypeToken<List<FreeDay>>() {}.type
        val freeDaysString: List<FreeDay> = Gson().fromJson(freeDaysJson, type)

        E_2
            .q(E_2.a(M_2.b), null, 0, ReminderCheckTask(this, freeDaysString, context, null), 3)
        return
    }

    companion object {
        @JvmStatic
        @Suppress("ReturnCount", "SwallowedException") // stop flow if condition is true
        suspend fun shouldSendReminder(
            receiver: RemindersReceiver,
            freeDays: List<FreeDay>,
        ): Boolean {
            // A null user skips both the reminders-off and accepted-day checks, so the result
            // comes from the weekday lookup alone.
            val user = receiver.userDataRepository.loadUser()
            var answer: Boolean
            if (user != null) {
                if (!user.remindersTurnOn) {
                    return false
                }
            }

            val todayFreeDay = user?.acceptedDays
            if (todayFreeDay != null) {
                // acceptedDays holds epoch-day numbers, so today is compared in the same unit.
                // Days since 1970-01-01, so the day after that is 1.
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

            // These names must match FreeDay.day exactly. first() throws NoSuchElementException
            // when no entry matches, including for an empty list.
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

            val freeDay = freeDays.first { it.day == day }

            // A reminder goes out only when today's weekday entry is checked.
            answer = freeDay.isChecked
            return answer
        }
    }
}
