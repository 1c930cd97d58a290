package app.diary;

import app.diaryupdate.UpdateDiaryEntryFragment;
import app.util.tuples.j_2;
import u6.l;

public final class FlowStepAction implements l {
    public final int mode;
    public final UpdateDiaryEntryFragment state;
    public final DrinkDiaryViewModel host;


    public FlowStepAction(UpdateDiaryEntryFragment state, DrinkDiaryViewModel host, int mode) {
        this.mode = mode;
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object i(Object arg) {
        int currentMode = this.mode;
        j_2 unit = (j_2) arg;
        return switch (currentMode) {
            case 0 -> {
                UpdateDiaryEntryFragment fieldsFragment = this.state;
                if (fieldsFragment.z()) {
                    fieldsFragment.c0();
                    DrinkDiaryViewModel viewModel = this.host;
                    if (viewModel.selectedDateTime != null) {
                        viewModel.launch(new ShowFlagContinuation(viewModel, null));
                    }
                }
                yield j_2.a;
            }
            default -> {
                UpdateDiaryEntryFragment fieldsFragment = this.state;
                if (fieldsFragment.z()) {
                    fieldsFragment.c0();
                }
                DrinkDiaryViewModel viewModel = this.host;
                viewModel.getClass();
                viewModel.launch(new ResetFlagsContinuation(viewModel, null));
                yield j_2.a;
            }
        };
    }
}
