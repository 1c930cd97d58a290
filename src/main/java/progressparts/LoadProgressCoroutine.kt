package progressparts

import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Loads the progress counts: the drink free days so far (diary days and accepted days, each day
 * once), and what they saved at the user's typical week, a seventh of its units, calories and
 * cost a day; the chocolate bars are the calories at 226 kcal a bar.
 */
class LoadProgressCoroutine(private val viewModel: ProgressViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userData = viewModel.userDataRepository.loadUser()
        val diaryDays = viewModel.drinkDiaryStatusRepository.getAll()
            .filter { it.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY }
            .map { it.epochDay }
        val freeDays = (diaryDays + userData?.acceptedDays.orEmpty()).distinct().size
        val calories = ((userData?.weeklyCalories ?: 0) * freeDays / 7.0).roundToInt()
        viewModel.pledgeCount.value = freeDays
        viewModel.savingsCount.value = ((userData?.weeklyUnits ?: 0.0) * freeDays / 7.0).roundToInt()
        viewModel.dayCount.value = (calories / 226.0f).roundToInt()
        viewModel.cashSavingsCount.value = ((userData?.weeklyCosts ?: 0) * freeDays / 7.0).roundToInt()
    }
}
