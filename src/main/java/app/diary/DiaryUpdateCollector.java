/*
 * Coroutine body that reacts to a Boolean flag by acting on an update-diary fragment and a drink
 * bottom sheet. create copies the fixed references into a fresh instance and stores the flag in
 * value. invoke builds that instance and runs invokeSuspend once, then returns j_2.a itself rather
 * than the body's result. When the flag is true, the body calls the fragment's j0 with
 * settings.m() and the fragment's J. When the flag is false and z() returns true, it calls c0 on
 * both the fragment and the adapter.
 */
package app.diary;

import app.diaryupdate.UpdateDiaryEntryFragment;
import app.ui.drinksheet.DrinkTodayBottomSheetFragment;
import app.util.tuples.j_2;
import app.coroutines.internal.i_2;
import o0.v_2;
import u6.p_2;

public final class DiaryUpdateCollector extends i_2 implements p_2 {
    public boolean value;
    public final UpdateDiaryEntryFragment fragment;
    public final v_2 settings;
    public final DrinkTodayBottomSheetFragment adapter;

    public DiaryUpdateCollector(UpdateDiaryEntryFragment fragment, v_2 settings, DrinkTodayBottomSheetFragment adapter, l6.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.settings = settings;
        this.adapter = adapter;
    }

    @Override
    public final l6.d_2 create(Object input, l6.d_2 continuation) {
        v_2 settings = this.settings;
        DrinkTodayBottomSheetFragment adapter = this.adapter;
        DiaryUpdateCollector collector = new DiaryUpdateCollector(this.fragment, settings, adapter, continuation);
        // A null input throws NullPointerException on unboxing, and a non-Boolean input throws
        // ClassCastException.
        collector.value = ((Boolean) input).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object flag, Object completion) {
        Boolean active = (Boolean) flag;
        l6.d_2 continuation = (l6.d_2) completion;
        // The unboxed value is discarded, so this line's only effect is a NullPointerException
        // when the flag is null.
        active.booleanValue();
        DiaryUpdateCollector state = (DiaryUpdateCollector) create(active, continuation);
        j_2 unit = j_2.a;
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m6.a_2 suspended = m6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.z(result);
        boolean shouldBeActive = this.value;
        UpdateDiaryEntryFragment fragment = this.fragment;
        if (shouldBeActive) {
            try {
                fragment.j0(settings.m(), fragment.J);
            } catch (IllegalStateException e) {
                q7.d_2.a.d(e, "Error - UpdateDiaryEntryDialogFragment exists");
                throw e;
            }
        } else if (fragment.z() == true) {
            fragment.c0();
            this.adapter.c0();
        }
        return j_2.a;
    }
}
