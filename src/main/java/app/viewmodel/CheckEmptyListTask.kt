/*
 * Seeds the week repository via seedWeek only when loadAll returns an empty list; otherwise
 * nothing happens.
 */
package app.viewmodel

import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.yourWeekRepository

suspend fun checkEmptyListTask(model: SplashScreenViewModel) {
    if (model.yourWeekRepository.loadAll().isEmpty()) {
        model.yourWeekRepository.seedWeek()
    }
}
