/*
 * Builds a restore-database navigation action from the backup repository's remaining days and asks
 * the profile view model to navigate to it.
 */
package app.navigation.actions

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel

class ConflictCheckCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun check() {
        viewModel.navigate(
            ActionToRestoreDatabase(
                issues = viewModel.backupRepository.loadRemainingDays().toTypedArray(),
                showTitleBar = false,
                fromSettings = true
            )
        )
    }
}
