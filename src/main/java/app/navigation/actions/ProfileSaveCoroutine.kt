/*
 * Applies a reminders on/off choice by cancelling or scheduling reminders for the queried free
 * days. It then stores the choice on the user and refreshes the reminders label.
 */
package app.navigation.actions

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel

class ProfileSaveCoroutine(
    private val viewModel: ProfileViewModel,
    private val syncRemote: Boolean
) {
    suspend fun save() {
        val freedays = viewModel.freeDayRepository.queryFreeDays()

        // Reminders are cancelled even when no user data is stored
        if (!syncRemote) {
            viewModel.remindersHelper.cancelReminders(freeDays = freedays)
        }

        // Without a stored user, scheduling and saving are skipped.
        val userData = viewModel.userDataRepository.loadUser() ?: return

        if (syncRemote) {
            viewModel.remindersHelper.scheduleReminders(freeDays = freedays, deviation = false)
        }

        val updated = userData.copy(remindersTurnOn = syncRemote)
        viewModel.userDataRepository.saveUser(updated)
        ProfileViewModel.updateRemindersLabel(viewModel, updated)
    }
}
