/*
 * Counts the checked free days and posts one "Your pledge" profile item wired to
 * onYourPledgePress.
 */
package app.navigation.actions

import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel

suspend fun loadFreeDays(profileViewModel: ProfileViewModel) {
    val freeDays = profileViewModel.freeDayRepository.queryFreeDays()
    val checkedDays = freeDays.filter { it.isChecked }

    profileViewModel.pledgeItem.postValue(
        com.galmevex.views.PHEProfileItem(
            "Your pledge", "${checkedDays.size} days a week",
            profileViewModel::onYourPledgePress, true, null, false, null
        )
    )
}
