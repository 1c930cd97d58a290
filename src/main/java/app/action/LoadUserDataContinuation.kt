/*
 * Launches a coroutine that loads the stored user and publishes it to ageData, or publishes a
 * default UserData if none exists.
 */
package app.action

import androidx.lifecycle.viewModelScope
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel
import kotlinx.coroutines.launch

fun UserDetailsViewModel.loadUserData() = viewModelScope.launch {
    val user = userDataRepository.loadUser()

    user?.let {
        ageData.value = it
    } ?: run {
        ageData.value = UserData()
    }
}
