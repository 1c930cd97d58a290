/*
 * Receives a broadcast that carries a Notification as JSON under NOTIFICATIONS_KEY and parses it
 * with Gson. It passes the notification to NotificationShower on an IO coroutine and reschedules
 * it through NotificationScheduler. The launch is not awaited, so scheduling runs straight after
 * while showing goes on in the background. shouldShowNotification uses the stored user and the
 * notification's slug to decide whether a reminder still applies. It relies on isFreeDayChecked
 * for the user's weekday choice.
 */
package com.galmevex.quasalia.services.notifications

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.NotificationType
import java.time.DayOfWeek
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifications.BaseReceiver
import app.notifications.NotificationScheduler
import app.notifications.NotificationShower
import app.repository.UserDataRepository
import timber.log.Timber

class NotificationsReceiver : BaseReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var notificationsHelper: NotificationScheduler

    @Inject
    lateinit var userDataRepository: UserDataRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.d("NotificationsReceiver starts")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val extra = intent.getStringExtra("NOTIFICATIONS_KEY")
        val notification: Notification = Gson().fromJson(extra, Notification::class.java)
        val dispatcher = Dispatchers.IO
        val scope = CoroutineScope(dispatcher)
        scope.launch { NotificationShower(this@NotificationsReceiver, notification, context)() }
        notificationsHelper.schedule(notification, true)
    }

    /**
     * Returns false when a loaded user has reminders off. A null user skips that check, but then
     * every date check yields null, so only PLEDGE_COMPLETED can return true.
     */
    suspend fun shouldShowNotification(notification: Notification): Boolean {
        val userData = userDataRepository.loadUser()
        userData?.let {
            if (!it.remindersTurnOn) {
                return false
            }
        }
        val acceptedDays = userData?.acceptedDays
        // acceptedDays holds epoch-day numbers, so dates are compared through
        // LocalDate.toEpochDay.
        val yesterday = acceptedDays?.contains(LocalDateTime.now().minusDays(1).toLocalDate().toEpochDay())
        val today = acceptedDays?.contains(LocalDateTime.now().toLocalDate().toEpochDay())
        // The window is inclusive and spans seven days: if today is epoch day 19000, the range is
        // 18994..19000.
        val isLastSixDays = acceptedDays?.any {
            it in (LocalDateTime.now().minusDays(6).toLocalDate().toEpochDay()..LocalDateTime.now()
                .toLocalDate().toEpochDay())
        }
        // The == false comparisons below treat a null result, meaning no user or no accepted days,
        // as do not show.
        val show = when (NotificationType.fromString(notification.slug)) {
            // DayOfWeek.minus wraps around, so on a Monday this checks Sunday.
            NotificationType.RICH_FREE_YESTERDAY -> isFreeDayChecked(notification.freeDays, LocalDateTime.now().dayOfWeek.minus(1)) && yesterday == false
            NotificationType.ITS_FREE_DAY_REMINDER -> isFreeDayChecked(notification.freeDays, LocalDateTime.now().dayOfWeek) && today == false
            // Shows only on Fridays, and only when no day in the past week was accepted.
            NotificationType.WEEKLY_REMINDER -> LocalDateTime.now().dayOfWeek == DayOfWeek.FRIDAY && isLastSixDays == false
            NotificationType.PLEDGE_COMPLETED -> true
            else -> false
        }
        return show
    }

    /**
     * Maps the weekday to its English name in freeDays. first throws NoSuchElementException if
     * that name is missing, so freeDays must contain all seven days.
     */
    private fun isFreeDayChecked(freeDays: List<FreeDay>, dayOfWeek: DayOfWeek): Boolean {
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> freeDays.first { it.day == "Monday" }.isChecked
            DayOfWeek.TUESDAY -> freeDays.first { it.day == "Tuesday" }.isChecked
            DayOfWeek.WEDNESDAY -> freeDays.first { it.day == "Wednesday" }.isChecked
            DayOfWeek.THURSDAY -> freeDays.first { it.day == "Thursday" }.isChecked
            DayOfWeek.FRIDAY -> freeDays.first { it.day == "Friday" }.isChecked
            DayOfWeek.SATURDAY -> freeDays.first { it.day == "Saturday" }.isChecked
            DayOfWeek.SUNDAY -> freeDays.first { it.day == "Sunday" }.isChecked
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
