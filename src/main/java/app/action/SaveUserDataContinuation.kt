/*
 * Saves the given user data, logs its age and gender with the current time to analytics, then
 * navigates to the typical week.
 */
package app.action

import androidx.lifecycle.viewModelScope
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel
import kotlinx.coroutines.launch
import java.time.LocalDateTime

fun UserDetailsViewModel.saveUserData(userData: UserData) = viewModelScope.launch {
    // These steps run one after another in a single coroutine scoped to the view model.
    userDataRepository.saveUser(userData)
    analyticsRepository.logAboutYou(userData.age, userData.gender, LocalDateTime.now())
    // The typical week opens with a visible title bar titled "Settings", no back action and a
    // visible bottom bar.
    navigate(
        ActionToTypicalWeek(
            StringNavTitleBarColor = "greenDark",
            StringNavShowTitleBarBackAction = false,
            StringNavTitleBarTitle = "Settings",
            StringNavShowTitleBar = true,
            StringNavShowBottomBar = true
        )
    )
}
