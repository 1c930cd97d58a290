package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The app's two notification channels: reminders (REMINDERS_CHANNEL) and notifications
 * (NOTIFICATIONS_CHANNEL), the channel ids that SendReminderCoroutine and NotificationShower post
 * to. Only called from API 26 on.
 */
object ChannelFactory {
    /** Called before each channel is made; the channels need nothing prepared. */
    fun prepareChannel() {}

    fun createRemindersChannel(name: String): NotificationChannel =
        NotificationChannel("REMINDERS_CHANNEL", name, NotificationManager.IMPORTANCE_DEFAULT)

    fun createNotificationsChannel(name: String): NotificationChannel =
        NotificationChannel("NOTIFICATIONS_CHANNEL", name, NotificationManager.IMPORTANCE_HIGH)
}
