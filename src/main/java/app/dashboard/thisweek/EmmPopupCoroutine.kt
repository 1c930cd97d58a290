/*
 * Logs the emm_popup_2023 analytics event with common parameters added for the current time, then
 * navigates to the mood chooser and closes the popup.
 */
package app.dashboard.thisweek

import app.bundle.ArgBundle
import androidx.navigation.ActionOnlyNavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDateTime

internal fun ThisWeekViewModel.emmPopupCoroutine() {
    val bundle = ArgBundle().
        apply { with(analyticsRepository) { addCommonParams(LocalDateTime.now()) } }.bundle
    analyticsRepository.firebaseAnalytics.logEvent("emm_popup_2023", bundle)
    navigate(ActionOnlyNavDirections(R.id.actionToMentalMoodChooser))
    _closePopup.value = Unit
}
