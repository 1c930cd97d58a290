/*
 * Drives splash startup: an integrity check, concurrent prefetching, pledge history saving, then
 * either runStartup or a restore dialog for unresolved conflicts. Errors other than cancellation
 * never stop startup.
 */
package app.viewmodel

import com.galmevex.quasalia.data.enums.LostDataConflict
import com.galmevex.quasalia.data.models.rootdetection.RootException
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.preferences
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.lostUserDataMigrator
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.checkPlayIntegrity
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.savePledgeHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber

class InitialDataLoadCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            // Runs before any prefetch starts; a RootException raised anywhere in this block leads
            // to the root detection dialog.
            viewModel.checkPlayIntegrity()

            // All startup tasks run concurrently and are awaited together
            listOf(
                coroutineScope.async { PrefetchUserDataCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchDashboardCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchDiaryCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchArticlesCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchPledgesCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchSettingsCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchTagsCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchBeveragesCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchGoalsCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchRemindersCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchBadgesCoroutine(viewModel).run() },
                coroutineScope.async { PrefetchOnboardingCoroutine(viewModel).run() },
                coroutineScope.async { StartupCoroutine(2).run() }
            ).awaitAll()
            // Reached only after every prefetch finishes; if any async fails, awaitAll throws and
            // everything below is skipped.
            viewModel.savePledgeHistory()

            // A merged lost database skips the conflict lookup; a missing key counts as not
            // merged.
            if (viewModel.preferences.getBoolean("lost_database_merged", false)) {
                viewModel.runStartup()
                return
            }
            val remainingConflicts = viewModel.lostUserDataMigrator.loadRemainingDays() as List<LostDataConflict>
            // With no remaining days, startup proceeds; otherwise the conflicts go to the restore
            // dialog as an array.
            if (remainingConflicts.isEmpty()) {
                viewModel.runStartup()
                return
            }
            val conflicts: Array<LostDataConflict> = remainingConflicts.toTypedArray()
            viewModel.navigate(ActionToRestoreDialog(conflicts, false, false))
        }
        catch (e: RootException) {
            viewModel.navigate(ActionSplashScreenToRootDetectionAlertDialog(false))
        }
        catch (e: CancellationException) {
            // Rethrown so cancellation stops this coroutine instead of reaching the Throwable
            // branch and starting the app.
            throw e
        }
        catch (t: Throwable) {
            Timber.e(t)
            // Any other failure is logged and startup continues, so a failed prefetch never blocks
            // the app.
            viewModel.runStartup()
        }
    }
}
