package app.diary

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.diaryupdate.UpdateDiaryEntryFragment
import app.ui.drinksheet.DrinkTodayBottomSheetFragment
import app.ui.events.DiaryTitleAction
import com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel
import com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The drink diary's dialogs over a dashboard screen ([fragment], this week or progress) and its
 * [viewModel]: a day pressed with no entry asks the had-a-drink sheet (resetRequests), a day with
 * one asks whether to update it (confirmRequests); the sheet's answers record the day, and
 * [dateStr] goes with the way to the day's details. The dialogs' view models are the activity's.
 */
fun setUpDrinkDiary(fragment: Fragment, viewModel: DrinkDiaryViewModel, dateStr: String) {
    val sheet = DrinkTodayBottomSheetFragment()
    val updateDialog = UpdateDiaryEntryFragment()
    val owner = fragment.viewLifecycleOwner
    val activityViewModels = ViewModelProvider(fragment.requireActivity())
    owner.lifecycleScope.launch {
        viewModel.resetRequests.collect { show ->
            if (show) {
                try {
                    sheet.show(fragment.childFragmentManager, null)
                } catch (e: IllegalStateException) {
                    Timber.e(e, "Error - DrinkTodayBottomSheetFragment exists")
                    throw e
                }
            } else if (sheet.isAdded) {
                sheet.dismiss()
            }
        }
    }
    owner.lifecycleScope.launch {
        viewModel.confirmRequests.collect { show ->
            if (show) {
                try {
                    updateDialog.show(fragment.childFragmentManager, null)
                } catch (e: IllegalStateException) {
                    Timber.e(e, "Error - UpdateDiaryEntryDialogFragment exists")
                    throw e
                }
            } else if (updateDialog.isAdded) {
                updateDialog.dismiss()
                if (sheet.isAdded) sheet.dismiss()
            }
        }
    }
    // The sheet's "yes" opens the day to record its drinks; its "no" records it drink-free.
    val sheetViewModel = activityViewModels[DrinkTodayBottomSheetViewModel::class.java]
    sheetViewModel.loadingState.observe(owner, Observer(DiaryTitleAction(sheet, viewModel, dateStr, 1)))
    sheetViewModel.errorState.observe(owner, Observer(DrinkSheetSubmitAction(sheet, viewModel)))
    // Updating an entry asks the sheet again; leaving it closes both.
    val updateViewModel = activityViewModels[UpdateDiaryEntryViewModel::class.java]
    updateViewModel.saveStatus.observe(owner, Observer(FlowStepAction(updateDialog, viewModel, 0)::invoke))
    updateViewModel.deleteStatus.observe(owner, Observer(FlowStepAction(updateDialog, viewModel, 1)::invoke))
}
