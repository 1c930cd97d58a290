/*
 * Finishes the goals step. It passes the GOAL-mode entries to the repository's
 * removeUncheckedCustomGoals. If at least one goal is checked, it logs those entries with the
 * current time and navigates to the typical-week screen. Otherwise it navigates to the info dialog
 * with a warning.
 */
package app.onboarding.goals

import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.GoalType
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel
import java.time.LocalDateTime

/**
 * Saves the goals. If any goal is checked, records them and moves on; otherwise shows an info dialog.
 */
suspend fun checkGoalsCoroutine(viewModel: GoalsViewModel, context: Context?) {
    // Keeps only GOAL-mode entries, so entries of other modes, such as INPUT, are neither given to
    // the repository nor logged.
    val mappedValue = viewModel.goalList.filter {
        it.mode == GoalType.GOAL
    }
    viewModel.goalsRepository.removeUncheckedCustomGoals(mappedValue)

    // The check runs over the whole goalList, not only mappedValue, so a checked entry of any mode
    // counts.
    if (viewModel.goalList.any { it.isChecked }) {
        val currentDateTime = LocalDateTime.now()
        viewModel.analyticsRepository.logUsersGoals(mappedValue, currentDateTime)
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_typical_week))
    } else {
        // Without a context the strings cannot be read, so the function returns without
        // navigating.
        val context = context ?: return
        val description = context.getString(R.string.warning_choose_at_least_one)
        val buttonCaption = context.getString(R.string.okay1)
        val buttonClickInfo = context.getString(R.string.glossary_goals)
        viewModel.navigate(
            ActionToDialog(
                description,
                buttonCaption,
                buttonClickInfo
            )
        )
    }
}
