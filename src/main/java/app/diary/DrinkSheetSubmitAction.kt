package app.diary

import app.ui.drinksheet.DrinkTodayBottomSheetFragment

/**
 * The had-a-drink sheet's submit on its view model's errorState (the sheet's case of the merged
 * CallbackDispatcher, moved here): with a selection, the selected day is recorded drink-free and
 * the diary's dialog flags are reset.
 */
class DrinkSheetSubmitAction(
    val target: Any,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
                val dialog = target as DrinkTodayBottomSheetFragment
                val viewModel = payload as DrinkDiaryViewModel

                if (dialog.hasSelection()) {
                    // With no selected date this returns before submitting, so the reset after the
                    // if block is skipped as well.
                    val selectedDate = viewModel.selectedDateTime ?: return
                    dialog.submitDrink()
                    viewModel.launch { resetFlags(viewModel) }
                    viewModel.launch { loadDrinkDiary(selectedDate, viewModel) }
                }
                // This also runs when nothing was selected, so a submission launches the flag
                // reset twice.
                viewModel.launch { resetFlags(viewModel) }
    }
}
