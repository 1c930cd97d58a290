/*
 * When the splash view model finds an Android version, this posts its link to navigation and flags
 * migration as started.
 */
package app.viewmodel

import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

class FetchVersionsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun fetchVersions() {
        viewModel.appVersions.findAndroidVersion()?.let {
            viewModel.navigationLiveData.postValue(it.link)
            viewModel.migrationStarted = true
        }
    }
}
