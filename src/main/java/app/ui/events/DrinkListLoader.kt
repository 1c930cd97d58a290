/*
 * Publishes the target day as the selected day. If skipping is not requested and the day has no
 * drinks yet, its drinks are filled from the repository first.
 */
package app.ui.events

import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.loadDrinks

class DrinkListLoader(
    val viewModel: DayDetailsViewModel,
    val targetDay: YourDay,
) {
    suspend fun load() {
        if (viewModel.shouldSkipDrinkLoad() || targetDay.drinks.isNotEmpty()) {
            viewModel.selectedDay.value = targetDay
            return
        }
        targetDay.drinks =
                viewModel.dayRepository.loadDrinks(viewModel.dayEpoch).map { it.second }
        viewModel.selectedDay.value = targetDay
    }
}
