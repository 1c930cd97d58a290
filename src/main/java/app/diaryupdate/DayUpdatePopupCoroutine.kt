/*
 * Fetches screen content under the "day_update_popup" slug and passes it to the view model's
 * pendingState through j.
 */
package app.diaryupdate

import app.repository.ScreenContentRepository
import com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel

suspend fun showDayUpdatePopup(viewModel: UpdateDiaryEntryViewModel, preferences: ScreenContentRepository) {
    viewModel.pendingState.j(preferences.findBySlug("day_update_popup"))
}
