/*
 * Handles taps on the two answer buttons of the drink-today bottom sheet; going by the logged
 * event names, index 0 is the "no" answer. Each tap fetches the fragment's view model, pushes Unit
 * into one of its state holders as a bare signal for observers, and logs a named event. The "no"
 * tap signals the error state and the other tap signals the loading state.
 */
package app.ui.drinksheet;

import android.view.View;

import com.galmevex.quasalia.ui.modules.bottomsheet.DrinkTodayBottomSheetViewModel;

import kotlin.Unit;

public final class DrinkTodayClickListener implements View.OnClickListener {
    public final int index;
    public final DrinkTodayBottomSheetFragment fragment;

    public DrinkTodayClickListener(DrinkTodayBottomSheetFragment drinkTodayBottomSheetFragment, int i) {
        this.index = i;
        this.fragment = drinkTodayBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        Unit kotlinUnit = Unit.INSTANCE;
        DrinkTodayBottomSheetFragment drinkTodayBottomSheetFragment = this.fragment;
        // Only 0 is handled on its own; every other index, not just 1, takes the default branch.
        switch (this.index) {
            case 0: {
                int i = DrinkTodayBottomSheetFragment.INITIAL_STATE;
                DrinkTodayBottomSheetViewModel drinkTodayBottomSheetViewModel = (DrinkTodayBottomSheetViewModel) drinkTodayBottomSheetFragment.getDrinkTodayViewModel().getValue();
                // Unit carries no data, so observers react to the fact that a value was set.
                drinkTodayBottomSheetViewModel.getErrorState().setValue(kotlinUnit);
                drinkTodayBottomSheetViewModel.logEvent("DrinkDiaryNoIDidNot", null);
                return;
            }
            default: {
                int i = DrinkTodayBottomSheetFragment.INITIAL_STATE;
                DrinkTodayBottomSheetViewModel drinkTodayBottomSheetViewModel = (DrinkTodayBottomSheetViewModel) drinkTodayBottomSheetFragment.getDrinkTodayViewModel().getValue();
                drinkTodayBottomSheetViewModel.getLoadingState().setValue(kotlinUnit);
                // These event names are compared as exact strings wherever the log is read, so
                // changing them splits the recorded data.
                drinkTodayBottomSheetViewModel.logEvent("DrinkFreeDiaryYesIdid", null);
                return;
            }
        }
    }
}
