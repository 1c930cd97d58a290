/*
 * Loads the user's accepted days into the view model's display state, with the loading flag raised
 * meanwhile, then rebuilds the menu items.
 */
package app.progress.calendar

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.LocalDate

class AcceptedDaysLoadCoroutine(private val viewModel: ProgressViewModel) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true

        // A null user or null day list gives an empty list; each stored epoch day becomes a date,
        // e.g. 0 becomes 1970-01-01.
        viewModel.displayState.value =
            viewModel.userDataRepository.loadUser()?.acceptedDays
                ?.map {
                    LocalDate.ofEpochDay(it)
                } ?: emptyList()

        viewModel.loadingState.value = false
        viewModel.buildMenuItems()
    }
}
