/*
 * Injects the receiver's three fields from the app component once per instance by double-checked
 * locking: a volatile flag is read without the lock, then read again under it. It casts itself to
 * NotificationsReceiver, so only that class can use it.
 */
package notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.component.AppComponent
import app.notifications.NotificationScheduler
import app.repository.UserDataRepository
import com.galmevex.quasalia.services.notifications.NotificationsReceiver
import injection.NotificationEntryPoint

/**
 * Injects NotificationsReceiver's fields from the app's component the first time it receives,
 * as RemindersReceiver and NotificationClickReceiver do for themselves.
 */
abstract class BaseReceiver : BroadcastReceiver() {
    @Volatile
    private var injected = false
    private val injectLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        if (injected) return
        synchronized(injectLock) {
            // Another call may have finished injecting while this one waited for the lock.
            if (injected) return
            val component = NotificationEntryPoint.componentHolder(context) as AppComponent
            val receiver = this as NotificationsReceiver
            receiver.notificationManager = component.neutralReader.get() as NotificationManagerCompat
            receiver.notificationsHelper = component.alarmNotifier.get() as NotificationScheduler
            receiver.userDataRepository = component.dataAccess.get() as UserDataRepository
            // The flag is set last, so a thread that sees true sees all three fields. A failed
            // cast throws before this line, and the next receive tries again.
            injected = true
        }
    }
}
