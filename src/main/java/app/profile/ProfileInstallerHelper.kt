package app.profile

import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.util.Log
import app.util.core.Logger
import callbacks.SharedCallbacks
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.n4
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2
import diagnostics.InstallDiagnostics
import factory.ObjectFactory
import flags.FlagSupplier
import image.ImageFailure
import image.ImageListener
import permissions.PermissionCheck
import permissions.Permissions
import java.io.File
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.roundToInt

/**
 * type chooses the collection in newCollection and the flag read in readBooleanFlag.
 */
class ProfileInstallerHelper(@JvmField val type: Int) :
    SharedCallbacks, ObjectFactory, PermissionCheck, FlagSupplier, ImageListener, InstallDiagnostics {

    /**
     * Logs the throwable of a failed image request.
     *
     * @param t the failed result whose throwable is logged.
     */
    override fun logResult(t: ImageFailure): Unit {
        Logger.log(t.throwable)
    }

    /**
     * Checks if the given [context] has a permission.
     *
     * @param context The context to check for permission.
     * @param permission The permission string to check.
     */
    override fun checkPermission(context: Context, permission: String): Int {
        return Permissions.check(context, permission)
    }

    /**
     * Checks a permission for the given context, passing [flags] on.
     *
     * @param context The context to check for permission.
     * @param permission The name of the permission being checked.
     * @param flags Flag passed on to the check.
     */
    override fun checkPermissionWithFlag(context: Context, permission: String, flags: Boolean): Int {
        return Permissions.checkWithFlag(context, permission, flags)
    }

    /**
     * Type 8 needs mutually comparable, non-null keys, since ConcurrentSkipListMap uses natural
     * ordering. The LinkedHashSet and LinkedHashMap keep insertion order.
     */
    override fun newCollection(): Any = when (type) {
        7 -> LinkedHashSet<Any>()
        8 -> ConcurrentSkipListMap<Any, Any>()
        else -> LinkedHashMap<Any, Any>()
    }

    /** Builds a `d0.e` for [binding] and returns its `a` field.
     *
     * @param binding The binding the holder is created for.
     * @param i The id passed on to the holder.
     * @param referenceQueue The reference queue passed on to the holder.
     */
    fun createReference(binding: d0.g_2, i: Int, referenceQueue: ReferenceQueue<Any>): d0.h_2 {
        return d0.e(binding, i, referenceQueue).a
    }

    /**
     * Handles the result of a profile install operation.
     *
     * @param resultCode The result code of the profile install operation.
     * @param data The data returned by the profile install operation.
     */
    override fun onProfileInstallResult(resultCode: Int, data: Serializable?) {
        /**
         * Get the text representation of a ResultCode.
         *
         * @param resultCode the integer result code to convert to string
         */
        fun resultCodeToString(resultCode: Int): String {
            when (resultCode) {
                1 -> return "RESULT_INSTALL_SUCCESS"
                2 -> return "RESULT_ALREADY_INSTALLED"
                3 -> return "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> return "RESULT_NOT_WRITABLE"
                5 -> return "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> return "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> return "RESULT_IO_EXCEPTION"
                8 -> return "RESULT_PARSE_EXCEPTION"
                10 -> return "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> return "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            // Codes without a name here, such as 9, log an empty message.
            return ""
        }
        val resultCodeString = resultCodeToString(resultCode)

        // data is a Throwable if the resultCode is one of RESULT_BASELINE_PROFILE_NOT_FOUND (6),
        // RESULT_IO_EXCEPTION (7) or RESULT_PARSE_EXCEPTION (8)
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8) {
            // For these codes data must be null or a Throwable, and anything else throws
            // ClassCastException here.
            Log.e("ProfileInstaller", resultCodeString, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCodeString)
        }

    }

    /**
     * Always returns `-1`.
     *
     * @param errorCode Ignored.
     */
    fun unknownResultCode(errorCode: Long): Long {
        return -1
    }

    /**
     * Logs a debug message that the diagnostic profile is compressed, using the `ProfileInstaller` tag.
     */
    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }



    companion object {
        @JvmField
        var secondaryInstance: ProfileInstallerHelper? = null
        @JvmField
        var primaryInstance: ProfileInstallerHelper? = null
        @JvmField
        var tertiaryInstance: ProfileInstallerHelper? = null



        @JvmStatic
        fun isMainThread(): Boolean {
            // Returns false on threads without a Looper, since myLooper() is then null.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Runs [action] with a step built from [callbacks], then runs every clean-up that step collected.
         * The first clean-up failure is thrown once all have run, with later failures suppressed in it.
         */
        @JvmStatic
        suspend fun invokeAllSuspending(callbacks: List<*>, action: f0.w_2) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // Clean-ups run only after action.a returns.
            action.a(f0.f_2(callbacks, cleanUps, null))
            var failure: Throwable? = null
            // Clean-ups run in the order they were collected, and a failing one doesn't stop the
            // rest.
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        // Later failures are attached to the first, so the one exception thrown
                        // reports all of them.
                        first.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * Parses this string into a path, normalizing it if [normalize] is set.
         */
        @JvmStatic
        fun String.asPath(normalize: Boolean): d7.y_2 {
            val buffer = d7.i_2()
            buffer.k0(this)
            return e7.c_2.d(buffer, normalize)
        }

        /**
         * Parses the string form of [file] into a path without normalizing it.
         */
        @JvmStatic
        fun fileAsPath(file: File): d7.y_2 {
            // File.toString gives the path as it was written, so relative files stay relative.
            return file.toString().asPath(false)
        }

    }


    /**
     * Reads the Boolean flag selected by [type] and returns its current value.
     *
     * @return The boolean flag setting.
     */
    override fun readBooleanFlag(): Any {
        // Each branch returns the second call's value, and the first call's result is only cast,
        // not returned. A non-Boolean value throws ClassCastException. Any type other than 24 to
        // 28 uses the last branch.
        return when (type) {
            24 -> {
                P3_2.m.get() as S3_2
                R3.a.a() as Boolean
            }
            25 -> {
                t4_2.m.get() as w4_2
                v4_2.a.a() as Boolean
            }
            26 -> {
                h4_2.m.get() as k4_2
                j4_2.a.a() as Boolean
            }
            27 -> {
                n4.m.get() as q4
                p4_2.g.a() as Boolean
            }
            28 -> {
                n4.m.get() as q4
                p4_2.e.a() as Boolean
            }
            else -> {
                n4.m.get() as q4
                p4_2.f.a() as Boolean
            }
        }
    }
}
