package app.progress.calendar

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import com.galmevex.quasalia.ui.modules.dialog.loading.UpdatedDaysList
import kotlinx.coroutines.CoroutineScope

/**
 * The edit calendar's save: the selected days go to the update-free-days loading dialog, which
 * stores them.
 */
class ProgressCoroutineBlock(private val viewModel: ProgressViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val days = viewModel.displayState.value.orEmpty().filterIsInstance<java.time.LocalDate>().map { it.toEpochDay() }
        viewModel.navigate(ActionToUpdateFreeDaysLoadingDialog(UpdatedDaysList(ArrayList(days)), false))
    }
}
