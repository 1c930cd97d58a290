package com.galmevex.quasalia

import activitylog.DiaryLogging
import alerts.NotificationApi26
import android.app.Application
import android.os.Build
import app.db.RoomCallbacks
import collection.ElementIterator
import injection.FragmentComponentManager
import delegate.Listener
import delegate.LiveRegistry
import app.component.AppComponent
import di.AppComponentImpl
import generated.GeneratedComponentInterface
import logging.ErrorLogTree
import logging.LogTree
import logging.Logger
import notifications.ChannelFactory
import app.notifications.NotificationScheduler
import app.reminders.ReminderScheduler
import java.lang.ref.WeakReference

class PheApplication : Application(), GeneratedComponentInterface<Any> {

    @JvmField
    val componentManager = FragmentComponentManager(RoomCallbacks(17, this))

    @JvmField
    var componentsInjected = false

    // Injected dependencies
    lateinit var remindersHelper: ReminderScheduler
    lateinit var notificationsHelper: NotificationScheduler


    fun setUpLogging() {
        val forest = Logger.forest
        val tree: LogTree = ErrorLogTree()
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = Logger.trees
        // The list and its array copy are updated under one lock so they change together.
        synchronized(trees) {
            trees.add(tree)
            Logger.treeArray = trees.toTypedArray()
        }
        registerActivityLifecycleCallbacks(DiaryLogging())
    }

    fun injectDependencies() {
        // The flag is set before the providers are queried, so repeated calls never fetch the
        // helpers twice.
        if (!componentsInjected) {
            componentsInjected = true

            val appComponent = (componentManager.generatedComponent() as AppComponent) as AppComponentImpl

            remindersHelper = appComponent.remindersHelperProvider.get()
            notificationsHelper = appComponent.notificationsHelperProvider.get()
        }
        // Application.onCreate is reached only through here, and it runs on every call even when
        // injection already happened.
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        // Must run before the channel setup below, which reads the lateinit helpers. Reading them
        // earlier throws UninitializedPropertyAccessException.
        injectDependencies()
        // Switch to mode 1 and re-apply it on every registered instance still alive
        if (LiveRegistry.currentMode != 1) {
            LiveRegistry.currentMode = 1
            synchronized(LiveRegistry.lock) {
                val iterator = ElementIterator(LiveRegistry.activeInstances)
                while (iterator.hasNext()) {
                    // Entries are weak references. Instances already collected yield null and are
                    // skipped.
                    val registry = (iterator.next() as WeakReference<*>).get() as LiveRegistry?
                    if (registry != null) {
                        (registry as Listener).applyMode(true, true)
                    }
                }
            }
        }
        setUpLogging()

        val reminders = remindersHelper
        val sdkInt = Build.VERSION.SDK_INT
        // Notification channels exist only from API 26. Below that, no channel is created and the
        // helpers are used without one.
        if (sdkInt >= 26) {
            ChannelFactory.prepareChannel()
            val channel = ChannelFactory.createRemindersChannel(reminders.context.getString(2132017455))
            val manager = reminders.notificationManager
            if (sdkInt >= 26) {
                NotificationApi26.createNotificationChannel(manager.platformManager, channel)
            }
        }
        val notifications = notificationsHelper
        if (sdkInt >= 26) {
            ChannelFactory.prepareChannel()
            val channel = ChannelFactory.createNotificationsChannel(notifications.context.getString(2132017431))
            val manager = notifications.notificationManager
            if (sdkInt >= 26) {
                NotificationApi26.createNotificationChannel(manager.platformManager, channel)
            }
        }
    }
}
