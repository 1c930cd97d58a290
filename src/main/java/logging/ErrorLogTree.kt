package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The app's Timber tree: errors go to Crashlytics, the message as a log line and the throwable as a
 * non-fatal report. Lower priorities are dropped.
 */
class ErrorLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.ERROR) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        t?.let(crashlytics::recordException)
    }
}
