/*
 * Builds and posts the notification for one Notification when the receiver's
 * shouldShowNotification allows it, and otherwise only logs a skip. Every notification gets the
 * same channel, title, icon and a tap intent to MainActivity. The RICH_FREE_YESTERDAY type also
 * gets Yes and No actions that broadcast to NotificationClickReceiver, and its tap opens the
 * yesterday-was-free screen instead. The notification id is the type's ordinal, so a new
 * notification of a type replaces the one already shown.
 */
package app.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import app.diary.PendingIntentFlags
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.NotificationType
import com.galmevex.quasalia.services.notifications.NotificationClickReceiver
import com.galmevex.quasalia.services.notifications.NotificationsReceiver
import com.galmevex.quasalia.ui.modules.MainActivity
import timber.log.Timber
import java.time.LocalDateTime

class NotificationShower(private val receiver:NotificationsReceiver, private val notification: Notification, private val context: Context)  {

    suspend operator fun invoke() {
        if (receiver.shouldShowNotification(notification)) {
            // On Android 8 and later the notification is posted to the channel with this id.
            val channelID = "NOTIFICATIONS_CHANNEL"
            val notificationBuilder =
                NotificationCompat.Builder(
                    context,
                    channelID
                )
            // This is the builder's own action list, so entries added to it below are included
            // when build is called.
            val notificationActions = notificationBuilder.mActions

            notificationBuilder.setSmallIcon(R.drawable.ic_nicotine_free_day_notification_icon)
            notificationBuilder.setColor(Color.WHITE)
            // The builder cuts title and text to its length limit.
            notificationBuilder.setContentTitle("Drink Free notifications")
            notificationBuilder.setContentText(notification.text)
            // Priority applies before Android 8; from then on the channel's importance decides.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            val notificationIntent = Intent(context, MainActivity::class.java)

            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares this one
            // activity pending intent.
            val emptypendingIntent =
                PendingIntent.getActivity(context, 0, notificationIntent, PendingIntentFlags.IMMUTABLE_FLAG or PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder.setContentIntent(emptypendingIntent)
            // Tapping the notification dismisses it.
            notificationBuilder.setAutoCancel(true)
            if (NotificationType.fromString(notification.slug) == NotificationType.RICH_FREE_YESTERDAY) {
                run {
                    val title = context.getString(R.string.Yes)
                    val notificationClickReceiverIntent =
                        Intent(context, NotificationClickReceiver::class.java)
                    notificationClickReceiverIntent.action = "ACTION_YES"
                    // Both actions use request code 101, but their action strings differ, so they
                    // stay two separate pending intents.
                    val requestID = 101

                    val flags = PendingIntentFlags.IMMUTABLE_FLAG or PendingIntent.FLAG_UPDATE_CURRENT

                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        requestID, notificationClickReceiverIntent,
                        flags
                    )
                    notificationActions.add(
                        NotificationCompat.Action(
                            0,
                            title,
                            pendingIntent
                        )
                    )
                }
                run {
                    val title = context.getString(R.string.No)
                    val notificationClickReceiverIntent =
                        Intent(context, NotificationClickReceiver::class.java)
                    notificationClickReceiverIntent.action = "ACTION_NO"
                    val requestID = 101
                    val flags = PendingIntentFlags.IMMUTABLE_FLAG or PendingIntent.FLAG_UPDATE_CURRENT
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        requestID, notificationClickReceiverIntent,
                        flags
                    )
                    notificationActions.add(NotificationCompat.Action(0, title, pendingIntent))
                }
                val stackBuilder = NavDeepLinkBuilder(context)
                stackBuilder.setGraph(R.xml.nav_graph)
                stackBuilder.setDestination(R.id.global_yesterday_day_was_free)
                // Replaces the MainActivity content intent set above, so tapping this type opens
                // the global_yesterday_day_was_free destination of nav_graph.
                notificationBuilder.setContentIntent(stackBuilder.createPendingIntent())
            }
            // Without POST_NOTIFICATIONS granted, nothing is posted, yet the log line after this
            // block runs in either case.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The type's ordinal is the id, so posting the same type again updates the
                // existing notification rather than adding one.
                receiver.notificationManager.notify(
                    NotificationType.fromString(
                        notification.slug
                    ).ordinal,
                    notificationBuilder.build()
                )
            }
            Timber.d("Notification sent at ${LocalDateTime.now()}")
        }
        else {
            Timber.d("Notification skipped")
        }

    }
}
