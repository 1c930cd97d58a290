/*
 * Holds the user data shown on the age screen and writes typed ages into it in place. It can also
 * open an info dialog built from the loaded screen content and a string resource.
 */
package com.galmevex.quasalia.ui.modules.onboarding.userdetails

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.action.ActionToInfoDialog
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.UserData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    val userDataRepository: UserDataRepository,
    val analyticsRepository: QuasaLiaAnalytics,
    screenContentRepository: ScreenContentRepository
) : ScreenViewModel(screenContentRepository, analyticsRepository) {
    /**
     * Stays null until the fragment posts the user loaded from userDataRepository.
     */
    val ageData = MutableLiveData<UserData?>()

    /**
     * Does nothing if the screen content has not loaded or the context is null. The icon and the
     * button label come from the content's properties, and the message comes from resId.
     */
    fun showAgeDialog(context: Context?, resId: Int) {
        val currentContent = screenContentLiveData.value ?: return

        currentContent.apply {
            context?.apply {
                val dialogSymbol = getPropValue("dialog_age_icon")
                val dialogMessage = getString(resId)
                val buttonLabel = getPropValue("dialog_age_button_label")
                val info = ActionToInfoDialog(dialogSymbol, dialogMessage, buttonLabel, "null")
                navigate(info)
            }
        }
    }

    fun setAge(age: String) {
        // No effect while ageData is null. Empty text clears the age. Any other text goes to
        // toIntOrNull, which gives null for non-digits or values beyond Int range.
        ageData.value?.apply {
            this.age = when (age.length) {
                0 -> null
                else -> age.toIntOrNull()
            }
        }
    }
}
