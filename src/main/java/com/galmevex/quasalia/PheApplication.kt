/*
 * Application entry point that builds the Hilt application component, takes two scheduler helpers
 * from it, turns night mode off, plants error logging and registers a reminders and a
 * notifications channel. onCreate sets the order: injectDependencies must run first, because the
 * channel setup reads the lateinit helpers it assigns. componentManager is also what
 * generatedComponent returns, so Hilt lookups and the fields here use the same component.
 */
package com.galmevex.quasalia

import activitylog.DiaryLogging
import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.component.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import logging.ErrorLogTree
import notifications.ChannelFactory
import app.notifications.NotificationScheduler
import app.reminders.ReminderScheduler
import timber.log.Timber

class PheApplication : Application(), GeneratedComponentManager<Any> {

    @JvmField
    val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    /**
     * Makes the helper assignment happen once; later calls skip the component lookup.
     */
    @JvmField
    var componentsInjected = false

    // Injected dependencies
    lateinit var remindersHelper: ReminderScheduler
    lateinit var notificationsHelper: NotificationScheduler


    fun setUpLogging() {
        val forest = Timber.Forest
        val tree: Timber.Tree = ErrorLogTree()
        require(tree !== forest) { "Cannot plant Timber into itself." }
        Timber.plant(tree)
        // From here on DiaryLogging receives the lifecycle callbacks of every activity.
        registerActivityLifecycleCallbacks(DiaryLogging())
    }

    fun injectDependencies() {
        if (!componentsInjected) {
            componentsInjected = true

            val appComponent = componentManager.generatedComponent() as AppComponent

            remindersHelper = appComponent.alarmScheduler.get() as ReminderScheduler
            notificationsHelper = appComponent.alarmNotifier.get() as NotificationScheduler
        }
        // The base Application.onCreate is called here rather than in onCreate, and it runs on
        // every call of injectDependencies, also when the guard skips injection.
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        injectDependencies()
        // Switch to mode 1 (night mode off); AppCompat re-applies it on every live activity
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        setUpLogging()

        val reminders = remindersHelper
        val sdkInt = Build.VERSION.SDK_INT
        // Notification channels exist only from API 26; on older devices both blocks are skipped
        // and no channel is created.
        if (sdkInt >= 26) {
            ChannelFactory.prepareChannel()
            // The channel name is a string resource read through the helper's context.
            val channel = ChannelFactory.createRemindersChannel(reminders.context.getString(2132017455))
            val manager = reminders.notificationManager
            if (sdkInt >= 26) {
                manager.createNotificationChannel(channel)
            }
        }
        val notifications = notificationsHelper
        // Same steps as the block above, for the second channel and through the notifications
        // helper.
        if (sdkInt >= 26) {
            ChannelFactory.prepareChannel()
            val channel = ChannelFactory.createNotificationsChannel(notifications.context.getString(2132017431))
            val manager = notifications.notificationManager
            if (sdkInt >= 26) {
                manager.createNotificationChannel(channel)
            }
        }
    }
}
