/*
 * Schedules the pledge-completed notification when no pledged day of the current week was spent
 * drinking. It takes the checked free days from the repository and matches them to weekDays by
 * weekday name. It returns if any matched day is not drink free; otherwise it loads the
 * notification by slug and sets an alarm one second ahead.
 */
package app.dashboard.thisweek

import android.app.AlarmManager
import android.os.Build
import com.galmevex.quasalia.data.models.NotificationType
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import kotlinx.coroutines.CoroutineScope

class PledgeNotificationScheduler(
    private val viewModel: ThisWeekViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activeDays =
            viewModel.freeDaysRepository.queryFreeDays().filter { it.isChecked }
        // Days of this week that fall on a pledged day but were not kept drink free
        val drinkDays = viewModel.weekDays.value?.filter { item ->
            activeDays.any {
                // dayOfWeek.toString() gives upper-case English names such as "MONDAY". The
                // comparison ignores case, so a stored "monday" matches.
                item.date.dayOfWeek.toString().equals(it.day, ignoreCase = true) && !item.drinkFree
            }
        }
        // If weekDays holds null, the filtered list is null, which isNullOrEmpty treats like an
        // empty list, so scheduling goes ahead.
        if (!drinkDays.isNullOrEmpty()) return
        val notificationDao = viewModel.preferencesRepository.db.getNotificationDao()
        val notification = notificationDao.getNotificationBySlug(
            NotificationType.PLEDGE_COMPLETED.slug
        )
        // If no notification is stored under the pledge-completed slug, nothing is scheduled.
        notification?.let { item ->
            val helper = viewModel.notificationsHelper
            val alarmManager = helper.alarmManager
            // From Android 12 exact alarms are only allowed with the user's permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + 1000,
                        helper.createPendingIntent(item)
                    )
                } else {
                    // Without the exact-alarm permission, set is used. The system may deliver this
                    // alarm later than the requested second.
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + 1000,
                        helper.createPendingIntent(item)
                    )
                }
            } else {
                // Below Android 12, setExact needs no extra permission. RTC_WAKEUP wakes the
                // device for the wall-clock time.
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000,
                    helper.createPendingIntent(item)
                )
            }
        }
    }
}
