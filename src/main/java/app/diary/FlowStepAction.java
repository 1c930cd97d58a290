/*
 * Callback that dismisses an update-diary fragment and then launches a coroutine on the
 * DrinkDiaryViewModel. In mode 0, nothing happens unless the fragment is added, and showFlag is
 * launched only when a date-time is selected. In any other mode, the fragment is dismissed only if
 * added, while resetFlags is launched every time.
 */
package app.diary;

import app.diaryupdate.UpdateDiaryEntryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowStepAction implements Function1<Object, Object> {
    public final int mode;
    public final UpdateDiaryEntryFragment state;
    public final DrinkDiaryViewModel host;


    public FlowStepAction(UpdateDiaryEntryFragment state, DrinkDiaryViewModel host, int mode) {
        this.mode = mode;
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        int currentMode = this.mode;
        return switch (currentMode) {
            case 0 -> {
                UpdateDiaryEntryFragment fieldsFragment = this.state;
                // The isAdded check keeps dismiss from running on a fragment that is not attached.
                if (fieldsFragment.isAdded()) {
                    fieldsFragment.dismiss();
                    DrinkDiaryViewModel viewModel = this.host;
                    if (viewModel.getSelectedDateTime() != null) {
                        viewModel.launch((scope, continuation) -> ShowFlagContinuationKt.showFlag(viewModel, continuation));
                    }
                }
                yield Unit.INSTANCE;
            }
            default -> {
                UpdateDiaryEntryFragment fieldsFragment = this.state;
                if (fieldsFragment.isAdded()) {
                    fieldsFragment.dismiss();
                }
                DrinkDiaryViewModel viewModel = this.host;
                // The result is unused, so this only throws NullPointerException when host is
                // null, before launch is reached.
                viewModel.getClass();
                viewModel.launch((scope, continuation) -> ResetFlagsContinuationKt.resetFlags(viewModel, continuation));
                yield Unit.INSTANCE;
            }
        };
    }
}
