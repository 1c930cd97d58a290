/*
 * Loads every goal from the user-data DAO and posts only the checked ones to settingsItems as
 * title-only profile items; with none checked, it posts an empty list.
 */
package app.navigation.actions

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel

suspend fun loadCheckedGoals(profileViewModel: ProfileViewModel) {
    val list = profileViewModel.goalsRepository.database.getUserDataDao().getGoals()

    profileViewModel.settingsItems.postValue(list.filter { it.isChecked }.map {
        com.galmevex.views.PHEProfileItem(it.title, null, null, false, null, false, null)
    })
}
