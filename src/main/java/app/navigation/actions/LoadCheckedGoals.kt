package app.navigation.actions

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel

suspend fun loadCheckedGoals(profileViewModel: ProfileViewModel) {
    val list = profileViewModel.goalsRepository.database.goalDao().getGoals()

    // Only checked goals are posted, so none checked posts an empty list.
    profileViewModel.settingsItems.k(list.filter { it.isChecked }.map {
        app.model.summary.ListItem(it.title, null, null, false, null, false, null)
    })
}
