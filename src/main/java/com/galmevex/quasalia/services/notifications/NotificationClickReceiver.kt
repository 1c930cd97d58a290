/*
 * Handles a tap on a reminder notification. On first use it pulls its two dependencies out of the
 * app component. For ACTION_YES it then starts AcceptedDaysResetAction in the background. It
 * always cancels the notification whose id is RICH_FREE_YESTERDAY's ordinal and reopens the app in
 * a fresh task. inject must run before either lateinit field is read.
 */
package com.galmevex.quasalia.services.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.galmevex.quasalia.data.models.NotificationType
import app.component.AppComponent
import injection.NotificationEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.notifications.AcceptedDaysResetAction
import app.repository.UserDataRepository

class NotificationClickReceiver : BroadcastReceiver() {

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Volatile
    var injected: Boolean = false
    val lock: Any = Object()

    fun inject(context: Context, intent: Intent?) {
        // Double-checked locking: the volatile flag lets later calls skip the lock, and the second
        // check inside the lock stops two concurrent calls from both injecting.
        if (!this.injected) {
            synchronized(this.lock) {
                if (!this.injected) {
                    val componentHolder: AppComponent =
                        NotificationEntryPoint.componentHolder(context) as AppComponent
                    injectDependencies(componentHolder)
                    this.injected = true
                }

            }
        }
    }

    private fun injectDependencies(component: AppComponent) {
        this.notificationManager = component.neutralReader.get() as NotificationManagerCompat
        this.userDataRepository = component.dataAccess.get() as UserDataRepository
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.inject(context, intent)
        // The match is case-sensitive, and a null action compares as false, so the reset is
        // skipped.
        if (intent.action.equals("ACTION_YES", false)) {
            // The reset is not awaited, so the notification is cancelled and the app launched
            // right away.
            GlobalScope.launch { AcceptedDaysResetAction(this@NotificationClickReceiver)() }
        }
        notificationManager.cancel(NotificationType.RICH_FREE_YESTERDAY.ordinal)
        val launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.packageName)
        // NEW_TASK lets an activity start from a receiver's context, and CLEAR_TASK clears the
        // existing task first.
        launchIntent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(launchIntent)
    }

}
