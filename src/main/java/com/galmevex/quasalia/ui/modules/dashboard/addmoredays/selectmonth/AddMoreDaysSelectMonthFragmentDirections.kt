/*
 * Builds the navigation action for a chosen month. The action's id is R.id.actionSelectMonth, and
 * its Bundle holds the LocalDate as a Serializable together with switchToEditMode.
 */
package com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import java.time.LocalDate

/**
 * The chosen month opens the progress calendar at [date] in edit mode.
 */
class AddMoreDaysSelectMonthFragmentDirections private constructor() {
    private data class ActionSelectMonth(val date: LocalDate, val switchToEditMode: Boolean = true) : NavDirections {
        override val actionId: Int = R.id.actionSelectMonth

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("date", date)
                putBoolean("switchToEditMode", switchToEditMode)
            }
    }

    companion object {
        /**
         * Always leaves switchToEditMode at its default of true.
         */
        fun actionSelectMonth(date: LocalDate): NavDirections = ActionSelectMonth(date)
    }
}
