package com.galmevex.quasalia.ui.modules

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galmevex.quasalia.data.models.rootdetection.RootException
import com.galmevex.quasalia.data.models.rootdetection.RootItemResult
import com.scottyab.rootbeer.RootBeerNative
import dagger.hilt.android.lifecycle.HiltViewModel
import app.diary2.DrinkDiaryController
import javax.inject.Inject
import T5.a_2
import T5.b_2
import q7.d_2

@HiltViewModel
class MainViewModel @Inject constructor(
    drinkDiaryController: DrinkDiaryController,
) : ViewModel() {
    private val drinkDiaryController: DrinkDiaryController = drinkDiaryController
    private val drinkDiary = drinkDiaryController.drinkDiary

    /** Checks if the device has root access. */
    @Throws(RootException::class)
    fun checkDeviceRoot(context: Context) {
        val rootBeer = b_2(context, 0)

        // Quick check first: only collect the detailed results when any check reports root
        val isRooted =
            rootBeer.g(ArrayList(a_2.a.toList())) ||
                rootBeer.g(ArrayList(a_2.b.toList())) ||
                b_2.b("su") ||
                b_2.c() ||
                b_2.d() ||
                Build.TAGS?.contains("test-keys") == true ||
                b_2.f() ||
                b_2.e() ||
                b_2.b("magisk")
        if (!isRooted) {
            d_2.a.c("Root detection offline : root not detected")
            return
        }

        // The package lists are checked again one by one so each result can be logged under its
        // own label.
        val rootMods =
            ArrayList(
                a_2.a.toList(),
            )
        val rootManagementApps =
            RootItemResult(
                "Root Management Apps",
                rootBeer.g(rootMods),
            )

        val busyBoxApps =
            ArrayList(
                a_2.b
                    .toList(),
            )

        val potentiallyDangerousApps =
            RootItemResult(
                "Potentially Dangerous Apps",
                rootBeer.g(busyBoxApps),
            )

        val cloakingApps =
            ArrayList(
                a_2.c.toList(),
            )
        var rootCloakingApps =
            rootBeer.g(cloakingApps)

        // The native branch runs only when the package check found nothing. The result stays false
        // unless setLogDebugMessages throws UnsatisfiedLinkError, in which case it becomes true.
        if (!rootCloakingApps) {
            val isNative =
                false
            if (RootBeerNative.a) {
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
                b_2.b("busybox"),
            )
        val superUser = RootItemResult("SU Binary", b_2.b("su"))
        val secondSuperUser =
            RootItemResult("2nd SU Binary check", b_2.f())

        val testForRWPaths =
            RootItemResult("For RW Paths", b_2.d())
        val dangerousProps =
            RootItemResult("Dangerous Props", b_2.c())
        val rootViaNative =
            RootItemResult("Root via native check", b_2.e())

        var selinuxFlagInEnabled = false
        try {
            // SystemProperties is reached by reflection, and any failure leaves the flag false.
            val systemProperties = Class.forName("android.os.SystemProperties")
            selinuxFlagInEnabled =
                "1" == systemProperties.getMethod("get", String::class.java).invoke(systemProperties, "ro.build.selinux") as String?
        } catch (e: Exception) {
            // property not readable: the flag stays false
        }
        // Inverted: true means the property was not "1", including when it could not be read.
        val selinuxFlagIsEnabled = RootItemResult("SE linux Flag Is Enabled", !selinuxFlagInEnabled)

        val magiskChecks = RootItemResult("Magisk specific checks", b_2.b("magisk"))

        val rootItemResultList = listOf(rootManagementApps, potentiallyDangerousApps, rootCloakingAppsResult, testKeys, busyBox, superUser, secondSuperUser, testForRWPaths, dangerousProps, rootViaNative, selinuxFlagIsEnabled, magiskChecks)

        // Each line reads like "Offline root detection : SU Binary = true". It goes to the local
        // log and to the Crashlytics log.
        val rootItemResultListTags = rootItemResultList.map{"Offline root detection : ${it.text} = ${it.result}"}

        rootItemResultListTags.forEach{text ->
            d_2.a.c(text)
            FirebaseCrashlytics.getInstance().log(text)
        }

        // Only reached after the quick check found root, so the detailed results do not change the
        // outcome.
        throw RootException("Root detection offline : Device is rooted.")
    }
}
