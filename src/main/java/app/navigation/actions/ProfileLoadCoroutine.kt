/*
 * Loads the stored user and publishes three profile rows into the view model's state. The sex and
 * age rows show stored values and open user-data editing when pressed. The reminders row is a
 * toggle wired to the view model's reminders handler.
 */
package app.navigation.actions

import com.galmevex.views.PHEProfileItem as ProfileItem
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel
import java.util.Locale

class ProfileLoadCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        val userData = viewModel.userDataRepository.loadUser()

        viewModel.sexItem.value = ProfileItem(
            title = "Sex",
            description = userData?.gender?.replaceFirstChar {
                // Capitalizes only the first character, so a stored "female" shows as "Female"; a
                // null user or gender leaves the description null.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            action = { viewModel.onUserDataPress() },
            showCheckBox = true,
            onCheckedChange = null,
            enabled = false,
            checked = null
        )
        viewModel.ageItem.value = ProfileItem(
            title = "Age",
            description = userData?.age?.toString(),
            action = { viewModel.onUserDataPress() },
            showCheckBox = true,
            onCheckedChange = null,
            enabled = false,
            checked = null
        )
        // Refreshes the reminders label from the same loaded user, which may be null.
        ProfileViewModel.updateRemindersLabel(viewModel, userData)
        viewModel.remindersItemState.value = ProfileItem(
            title = "Reminders",
            description = null,
            action = null,
            showCheckBox = false,
            onCheckedChange = { checked -> viewModel.onSetReminders(checked) },
            enabled = true,
            checked = if (viewModel.remindersEnabled) {
                userData?.remindersTurnOn
            } else {
                false
            }
        )
    }
}
