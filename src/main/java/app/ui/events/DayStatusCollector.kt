/*
 * Reads the day status from the repository and publishes it to the status LiveData.
 */
package app.ui.events

import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel

class DayStatusCollector(val viewModel: DayDetailsViewModel) {
    suspend fun collect() {
        viewModel.statusLiveData.value = viewModel.dayRepository.getStatus()
    }
}
