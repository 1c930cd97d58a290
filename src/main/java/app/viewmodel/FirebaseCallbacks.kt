/*
 * Bundles many small callbacks into one class whose constructor argument kind selects the branch
 * each interface method runs. apply, b, c, n and t switch on kind, and unmatched kinds fall to an
 * else arm or do nothing, while a, d and i behave the same for every kind.
 */
package app.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.os.Build
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import logging.Logger

class FirebaseCallbacks(val kind: Int)
    : y2.d_2, r3.d_2, y2.b_2, z3.a_2, H1.e, H1.h_2, R1.h_2, a3.x_2, y2.e, C3.a_2
{

    override fun a(e: Exception) { }

    override fun apply(o: Any?): Any? = when (kind) {
        5 -> {
            val event = o as K3.e
            val encoder = J3.u.a
            val stream = ByteArrayOutputStream()
            try {
                // For kind 5 the event is written into an in-memory stream by encoder.a; an
                // IOException is swallowed, so the caller gets whatever bytes reached the stream,
                // possibly none.
                encoder.a(event, stream)
            } catch (e: IOException) {
            }
            stream.toByteArray()
        }
        // Kind 16 answers whether the cursor holds any row: a count of 0 gives false, 3 gives
        // true.
        16 -> (o as Cursor).count > 0
        else -> DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
    }

    override fun b(container: z4.t_2): Any? = when (kind) {
        1 -> FirebaseInstallationsRegistrar.a(container)
        7 -> {
            val set = container.K(L3.a_2::class.java)
            var registrar = L3.c_2.n
            // Double-checked creation of the shared L3.c_2.n instance: the field is read again
            // inside the lock so two threads that both saw null still create only one, and later
            // calls skip the lock.
            if (registrar == null) {
                synchronized(L3.c_2::class.java) {
                    registrar = L3.c_2.n
                    if (registrar == null) {
                        registrar = L3.c_2(0)
                        L3.c_2.n = registrar
                    }
                }
            }
            L3.b_2(set, registrar)
        }
        10 -> FirebaseSessionsRegistrar.f(container)
        11 -> FirebaseSessionsRegistrar.e(container)
        12 -> FirebaseSessionsRegistrar.d(container)
        13 -> FirebaseSessionsRegistrar.c(container)
        14 -> FirebaseSessionsRegistrar.a(container)
        15 -> FirebaseSessionsRegistrar.b(container)
        26 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        27 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        28 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        else -> s3.i_2.INSTANCE
    }

    fun c(context: Context): String = when (kind) {
        21 -> {
            val applicationInfo: ApplicationInfo? = context.applicationInfo
            // Empty string when the context has no ApplicationInfo; a target of 34 becomes "34".
            if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
        }
        22 -> {
            val applicationInfo: ApplicationInfo? = context.applicationInfo
            // minSdkVersion is read only on API 24 or higher, where ApplicationInfo has that
            // field; older devices get "".
            if (applicationInfo != null && Build.VERSION.SDK_INT >= 24)
                applicationInfo.minSdkVersion.toString()
            else ""
        }
        23 -> {
            val sdkInt = Build.VERSION.SDK_INT
            // Checks run in order and the first match wins, so a device reporting both tv and
            // watch features yields "tv"; automotive counts only from API 23, embedded from API
            // 26.
            if (context.packageManager.hasSystemFeature("android.hardware.type.television"))
                "tv"
            else if (context.packageManager.hasSystemFeature("android.hardware.type.watch"))
                "watch"
            else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive"))
                "auto"
            else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded"))
                "embedded"
            else ""
        }
        else -> {
            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
            // When no installer is recorded the result is an empty string.
            if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
        }
    }

    override fun d(handler: C3.c_2) { }

    override fun i(e: Exception) {
        FirebaseCrashlytics.a(e)
    }

    override fun n(task: y2.h_2): Any = when (kind) {
        2 -> 403
        else -> -1
    }

    override fun t(task: y2.h_2) {
        // Kind 0 logs only when task.h() is false, kind 8 logs in both cases, and any other kind
        // does nothing.
        when (kind) {
            0 -> {
                if (!task.h()) {
                    Logger.error(task.e())
                }
            }
            8 -> {
                if (task.h()) {
                    Logger.debug("Subscribed to topic: example-topic")
                } else {
                    Logger.error(task.e())
                }
            }
        }
    }
}
