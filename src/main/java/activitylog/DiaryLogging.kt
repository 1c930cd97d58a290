/*
 * As Application.ActivityLifecycleCallbacks, it turns each step the system reports into one Timber
 * info line of the form "<ActivityClass> <step>", such as "MainActivity resumed".
 */
package activitylog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/**
 * Logs each activity's lifecycle steps, so a crash report shows where the user was.
 */
class DiaryLogging : Application.ActivityLifecycleCallbacks {
    /**
     * All seven callbacks share this formatter. Timber drops the line unless a Tree has been
     * planted.
     */
    private fun log(activity: Activity, step: String) = Timber.i("%s %s", activity.javaClass.simpleName, step)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saved")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
