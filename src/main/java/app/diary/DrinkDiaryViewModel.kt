/*
 * Base view model holding the selected date and time, its daily status, a loading flag and two
 * request flows, each also exposed as LiveData. updateDailyStatus records a status choice and
 * emits opposite values on the confirm and reset flows. loadDrinkDiary, resetFlags and showFlag
 * write to these flows and to the loading flag from outside. Subclasses override onDrinksLoaded,
 * which loadDrinkDiary calls after it removes the day's drinks.
 */
package app.diary

import androidx.lifecycle.asLiveData
import app.repository.DailyStatusRepository
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.LocalDate
import java.time.LocalDateTime

abstract class DrinkDiaryViewModel(
   val drinkDiaryStatusRepository: DailyStatusRepository,
   val drinksRepository: DrinkRepository,
   val analyticsRepository: QuasaLiaAnalytics,
   screenContentRepository: ScreenContentRepository?
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    var selectedDateTime: LocalDateTime? = null
    var dailyStatus: DiaryDailyStatus = DiaryDailyStatus.NOT_ENTERED
    /**
     * Public and mutable so that loadDrinkDiary can toggle it, while isLoading gives collectors a
     * read-only view.
     */
    val loadingState: MutableStateFlow<Boolean>
        = MutableStateFlow(false)
    /**
     * With no replay, a value emitted while nothing collects is lost, and emit suspends until
     * every current subscriber has taken it.
     */
    val confirmRequests = MutableSharedFlow<Boolean>()
    val resetRequests = MutableSharedFlow<Boolean>()
    val isLoading = loadingState.asStateFlow()
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val confirmRequestsLiveData = confirmRequests.asLiveData()
    val resetRequestsLiveData = resetRequests.asLiveData()

    fun updateDailyStatus(date: LocalDate, status: DiaryDailyStatus) {
        val today = LocalDate.now()
        // A future date changes nothing: no field is set and nothing is emitted.
        if (date > today) return

        // Today keeps the current time, while any earlier date becomes midnight of that day.
        val newSelectedDateTime = if (date == today) {
            LocalDateTime.now()
        } else {
            date.atStartOfDay()
        }

        selectedDateTime = newSelectedDateTime
        dailyStatus = status

        // The fields above are set before this block starts, so the emits run after both are
        // already stored.
        launch {
            // Any status other than NOT_ENTERED emits confirm true and reset false, and
            // NOT_ENTERED emits the reverse; the confirm value is always emitted first.
            if (status != DiaryDailyStatus.NOT_ENTERED) {
                confirmRequests.emit(true)
                resetRequests.emit(false)
            } else {
                confirmRequests.emit(false)
                resetRequests.emit(true)
            }
        }
    }

    open fun onDrinksLoaded() {}
}
