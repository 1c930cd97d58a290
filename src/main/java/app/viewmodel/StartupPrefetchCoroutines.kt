package app.viewmodel

import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

// The start's prefetch tasks that InitialDataLoadCoroutine runs together: each is one of the start
// tasks beside it (a sync flow of one kind of CMS content into the database, or the week's seed).

class PrefetchUserDataCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = checkEmptyListTask(viewModel)
}

class PrefetchDashboardCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() {
        loadHistoryTask(viewModel)
        loadDrinkTask(viewModel)
    }
}

class PrefetchDiaryCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = loadProfileTask(viewModel)
}

class PrefetchArticlesCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = loadSettingsTask(viewModel)
}

class PrefetchPledgesCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = loadReminderTask(viewModel)
}

class PrefetchRemindersCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = loadUserTask(viewModel)
}

class PrefetchBadgesCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = loadPreferencesTask(viewModel)
}

class PrefetchOnboardingCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run() = loadStatsTask(viewModel)
}

/** The splash's 3-second showing, waited out beside the prefetch tasks ([task] is the start's own number for it). */
class StartupCoroutine(private val task: Int) {
    suspend fun run() = splashDelayTask()
}
