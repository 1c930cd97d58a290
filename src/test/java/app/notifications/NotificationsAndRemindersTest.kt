/*
 * Checks reminder and weekly alarms, the notification-click receiver and posted notifications, all
 * reached through the app's own component. Schedulers set alarms that are read from
 * ShadowAlarmManager and fired through it. Posted notifications are read from the
 * ShadowNotificationManager. The receivers finish their work on coroutines, so tests poll the main
 * looper until the expected alarm or stored data appears. Before each test notification permission
 * is granted and a user with reminders on at 20:30 is stored.
 */
package app.notifications

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.component.AppComponent
import app.component.awaitMain
import app.component.onboardedUser
import app.component.startApp
import app.repository.CmsSyncTest
import app.reminders.ReminderScheduler
import app.repository.UserDataRepository
import com.galmevex.quasalia.services.notifications.NotificationClickReceiver
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.NotificationType
import com.galmevex.quasalia.data.models.UserData
import injection.NotificationEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Alarms, receivers and posted notifications, through the app's own component as its receivers reach it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsAndRemindersTest {
    companion object {
        /**
         * One CMS stub server, started once for the whole class.
         */
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val users = component.dataAccess.get() as UserDataRepository
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Seven free days, one per weekday by its full English name, all set to true.
     */
    private val everyDayFree = DayOfWeek.values().map { FreeDay(it.getDisplayName(TextStyle.FULL, Locale.ENGLISH), true) }

    @Before
    fun user() = runBlocking {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        users.saveUser(UserData(remindersHour = 20, remindersMinute = 30, remindersTurnOn = true))
    }

    /**
     * Alarms are set in local time, so expected times go through the system default zone.
     */
    private fun millis(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * The next occurrence: at 19:00 nextAt(20, 30) is today at 20:30, at 21:00 it is tomorrow;
     * exactly 20:30 also gives tomorrow, because the comparison is strict.
     */
    private fun nextAt(hour: Int, minute: Int = 0): LocalDateTime = LocalDate.now().atTime(hour, minute).let {
        if (LocalDateTime.now() < it) it else it.plusDays(1)
    }

    /** Runs the main looper until [until] holds, while the receivers' coroutines work. */
    private fun waitFor(until: () -> Boolean) {
        // At most 100 rounds of idling and 50 ms sleeps, about 5 s; on timeout it simply returns,
        // and the assertions that follow report the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** Fires the alarm as AlarmManager would. */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm, until: () -> Boolean) {
        alarms.fireAlarm(alarm)
        waitFor(until)
    }

    @Test
    fun anOnboardedUserWithRemindersOnHasTheReminderAlarmSetOnceTheAppHasStarted() {
        app.onboardedUser(UserData(userId = "u", onbordingCompleted = true, showThisWeekInfo = false,
            remindersTurnOn = true, remindersHour = 20, remindersMinute = 30))
        app.startApp()
        // Starting the app is expected to set the reminder alarm for the next 20:30.
        awaitMain(300) { alarms.scheduledAlarms.firstOrNull { it.triggerAtTime == millis(nextAt(20, 30)) } }
    }

    @Test
    fun reminderFiresAtItsTimeAndPostsOnTheRemindersChannel() = runBlocking {
        (component.alarmScheduler.get() as ReminderScheduler).scheduleReminders(everyDayFree, false)
        // Exactly one alarm must be set; single throws otherwise.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(millis(nextAt(20, 30)), alarm.triggerAtTime)

        // After posting, the receiver sets the next reminder, ten minutes later.
        val next = millis(nextAt(20, 30).plusMinutes(10))
        // The wait ends once the single remaining alarm is the next one: for example, 20:30 fired
        // gives 20:40.
        fire(alarm) { alarms.scheduledAlarms.singleOrNull()?.triggerAtTime == next }
        assertEquals(next, alarms.scheduledAlarms.single().triggerAtTime)
        val notification = posted.allNotifications.single()
        assertEquals("REMINDERS_CHANNEL", notification.channelId)
        assertEquals("Drink Free notifications", notification.extras.getString(NotificationCompat.EXTRA_TITLE))

        // Today accepted and checked as free needs no reminder today; the next one is set for tomorrow.
        users.saveUser(UserData(remindersHour = 20, remindersMinute = 30, remindersTurnOn = true, acceptedDays = listOf(LocalDate.now().toEpochDay())))
        (component.alarmScheduler.get() as ReminderScheduler).scheduleReminders(everyDayFree, false)
        // Expected at tomorrow's 20:30 whatever the current time, because today is already
        // accepted.
        assertEquals(millis(LocalDate.now().plusDays(1).atTime(20, 30)), alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun yesOnTheYesterdayNotificationMarksYesterdayAcceptedAndOpensTheApp() = runBlocking {
        // The intent of the notification's "Yes" action (NotificationShower).
        app.sendBroadcast(Intent(app, NotificationClickReceiver::class.java).setAction("ACTION_YES"))
        val yesterday = LocalDate.now().minusDays(1).toEpochDay()
        // The receiver stores the answer on a coroutine, so the test polls until yesterday's epoch
        // day is the only accepted day.
        waitFor { runBlocking { users.loadUser()!!.acceptedDays } == listOf(yesterday) }
        assertEquals(listOf(yesterday), users.loadUser()!!.acceptedDays)
        // nextStartedActivity removes the activity it returns, so the wait for "No" below needs a
        // newly started activity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // "No" accepts nothing.
        users.updateUser(users.loadUser()!!.copy(acceptedDays = emptyList()))
        app.sendBroadcast(Intent(app, NotificationClickReceiver::class.java).setAction("ACTION_NO"))
        waitFor { shadowOf(app).nextStartedActivity != null }
        assertEquals(emptyList<Long>(), users.loadUser()!!.acceptedDays)
    }

    @Test
    fun weeklyReminderIsSetAtFiveAndShownOnFridaysOnly() = runBlocking {
        val scheduler = component.alarmNotifier.get() as NotificationScheduler
        scheduler.schedule(Notification(3, NotificationType.WEEKLY_REMINDER.slug, "1", null, "Your week", null), false)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(millis(nextAt(17)), alarm.triggerAtTime)
        // It fires every day at 17:00 (then 17:10) and shows only on a Friday.
        val friday = LocalDate.now().dayOfWeek == DayOfWeek.FRIDAY
        val next = millis(nextAt(17).plusMinutes(10))
        // The alarm is rescheduled 10 minutes later whatever the day; only on a Friday does the
        // wait also require a posted notification.
        fire(alarm) { alarms.scheduledAlarms.singleOrNull()?.triggerAtTime == next && (!friday || posted.allNotifications.isNotEmpty()) }
        assertEquals(next, alarms.scheduledAlarms.single().triggerAtTime)
        // Gives a run on any other day time to post a notification by mistake before the check.
        Thread.sleep(300)
        assertEquals(friday, posted.allNotifications.isNotEmpty())
    }
}
