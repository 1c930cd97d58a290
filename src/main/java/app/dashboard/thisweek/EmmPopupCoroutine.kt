package app.dashboard.thisweek

import app.bundle.ArgBundle
import app.util.CursorQueryHelper
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDateTime

internal fun ThisWeekViewModel.emmPopupCoroutine() {
    // Common analytics parameters are stamped with the current time before the event is logged.
    val bundle = ArgBundle().
        apply { drinkAnalytics.addCommonParams(this, LocalDateTime.now()) }.bundle
    drinkAnalytics.analytics.logEvent("emm_popup_2023", bundle)
    navigate(CursorQueryHelper.createAction(23, null))
    _closePopup.value = Unit
}
