/*
 * Runs an offline root check with the RootBeer library for MainActivity. checkDeviceRoot first ORs
 * a set of quick checks and returns quietly if none fires. Otherwise it runs each check again into
 * a labelled RootItemResult, logs every line to Timber and Crashlytics, and ends by throwing
 * RootException, so the caller learns the verdict only from whether it throws. The injected
 * DrinkDiaryController is exposed as a property, and its keepRecordDiaryFlow is held privately.
 */
package com.galmevex.quasalia.ui.modules

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galmevex.quasalia.data.models.rootdetection.RootException
import com.galmevex.quasalia.data.models.rootdetection.RootItemResult
import com.scottyab.rootbeer.RootBeerNative
import dagger.hilt.android.lifecycle.HiltViewModel
import app.diary.DrinkDiaryController
import javax.inject.Inject
import com.scottyab.rootbeer.RootBeer
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    drinkDiaryController: DrinkDiaryController,
) : ViewModel() {
    val drinkDiaryController: DrinkDiaryController = drinkDiaryController
    private val drinkDiary = drinkDiaryController.keepRecordDiaryFlow

    /** Checks if the device has root access. */
    @Throws(RootException::class)
    fun checkDeviceRoot(context: Context) {
        val rootBeer = RootBeer(context)

        // Quick check first: only collect the detailed results when any check reports root
        val isRooted =
            rootBeer.detectRootManagementApps() ||
                rootBeer.detectPotentiallyDangerousApps() ||
                rootBeer.checkForBinary("su") ||
                rootBeer.checkForDangerousProps() ||
                rootBeer.checkForRWPaths() ||
                Build.TAGS?.contains("test-keys") == true ||
                rootBeer.checkSuExists() ||
                rootBeer.checkForRootNative() ||
                rootBeer.checkForBinary("magisk")
        if (!isRooted) {
            Timber.d("Root detection offline : root not detected")
            return
        }

        // The quick checks are called again here, so each detailed result comes from a fresh call
        // rather than from the short-circuited expression.
        val rootManagementApps =
            RootItemResult(
                "Root Management Apps",
                rootBeer.detectRootManagementApps(),
            )

        val potentiallyDangerousApps =
            RootItemResult(
                "Potentially Dangerous Apps",
                rootBeer.detectPotentiallyDangerousApps(),
            )

        // Cloaking apps do not decide rootedness, since they are absent from the quick check, and
        // are only reported.
        var rootCloakingApps =
            rootBeer.detectRootCloakingApps()

        // When no cloaking app was found and the native library loaded, the result becomes
        // isNative (false) if setLogDebugMessages succeeds, or true if it throws
        // UnsatisfiedLinkError.
        if (!rootCloakingApps) {
            val isNative =
                false
            if (RootBeerNative().wasNativeLibraryLoaded()) {
                val rootBeerNative = RootBeerNative()
                rootCloakingApps =
                    try {
                        rootBeerNative.setLogDebugMessages(true)
                        isNative
                    } catch (e: UnsatisfiedLinkError) {
                        true
                    }
            }
        }

        val rootCloakingAppsResult = RootItemResult("Root Cloaking Apps", rootCloakingApps)
        val testKeys = RootItemResult("TestKeys", Build.TAGS?.contains("test-keys") == true)
        val busyBox =
            RootItemResult(
                "BusyBoxBinary",
                rootBeer.checkForBinary("busybox"),
            )
        val superUser = RootItemResult("SU Binary", rootBeer.checkForBinary("su"))
        val secondSuperUser =
            RootItemResult("2nd SU Binary check", rootBeer.checkSuExists())

        val testForRWPaths =
            RootItemResult("For RW Paths", rootBeer.checkForRWPaths())
        val dangerousProps =
            RootItemResult("Dangerous Props", rootBeer.checkForDangerousProps())
        val rootViaNative =
            RootItemResult("Root via native check", rootBeer.checkForRootNative())

        var selinuxFlagInEnabled = false
        try {
            // SystemProperties is reached by reflection, and any failure leaves the flag false.
            val systemProperties = Class.forName("android.os.SystemProperties")
            selinuxFlagInEnabled =
                "1" == systemProperties.getMethod("get", String::class.java).invoke(systemProperties, "ro.build.selinux") as String?
        } catch (e: Exception) {
            // property not readable: the flag stays false
        }
        // The recorded value is inverted: a property of "1" is logged as false, and any other
        // value, or an unreadable property, is logged as true.
        val selinuxFlagIsEnabled = RootItemResult("SE linux Flag Is Enabled", !selinuxFlagInEnabled)

        val magiskChecks = RootItemResult("Magisk specific checks", rootBeer.checkForBinary("magisk"))

        val rootItemResultList = listOf(rootManagementApps, potentiallyDangerousApps, rootCloakingAppsResult, testKeys, busyBox, superUser, secondSuperUser, testForRWPaths, dangerousProps, rootViaNative, selinuxFlagIsEnabled, magiskChecks)

        // Each line reads like "Offline root detection : TestKeys = true".
        val rootItemResultListTags = rootItemResultList.map{"Offline root detection : ${it.text} = ${it.result}"}

        rootItemResultListTags.forEach{text ->
            Timber.d(text)
            // Crashlytics keeps these log lines and attaches them to the next crash or non-fatal
            // report sent from this process.
            FirebaseCrashlytics.getInstance().log(text)
        }

        // Reached on every path where a quick check fired. MainActivity catches it and opens the
        // root dialog.
        throw RootException("Root detection offline : Device is rooted.")
    }
}
