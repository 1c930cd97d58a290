package app.navigation.actions

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel

suspend fun loadFreeDays(profileViewModel: ProfileViewModel) {
    val freeDays = profileViewModel.userDataRepository.queryFreeDays()
    val checkedDays = freeDays.filter { it.isChecked }

    profileViewModel.goalsItem.k(
        app.model.summary.ListItem(
            "Your pledge", "${checkedDays.size} days a week",
            profileViewModel::onYourPledgePress, true, null, false, null
        )
    )
}
