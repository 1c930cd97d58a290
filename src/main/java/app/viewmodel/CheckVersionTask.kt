/*
 * Checks the Android version record and either navigates to an update dialog or starts migration.
 */
package app.viewmodel

import timber.log.Timber
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

suspend fun checkVersionTask(model: SplashScreenViewModel) {
    try {
        val resultVersion = model.appVersions.findAndroidVersion()
        if (resultVersion != null) {
            // For example, 396 opens the dialog while 395 starts migration; a null record triggers
            // neither.
            if (resultVersion.version.toInt() > 395) {
                model.navigate(
                    ShowDialogUpdateApplication(
                        resultVersion.title,
                        resultVersion.release_notes,
                        "Update",
                        "Skip",
                        false,
                        "null",
                    )
                )
            } else {
                model.startMigration()
            }
        }
    } catch (error: Throwable) {
        Timber.e(error)
        model.startMigration()
    }
}
