/*
 * Coroutine body that reacts to a Boolean flag by acting on a drink bottom sheet fragment. create
 * makes a fresh instance holding the same adapter and settings, with the flag stored in value.
 * invoke runs that instance's invokeSuspend once and returns j_2.a. A true flag calls the sheet's
 * j0 with settings.m() and its J field, and a false flag calls c0, but only when z() returns true.
 */
package app.diary;

import app.ui.drinksheet.DrinkTodayBottomSheetFragment;
import app.util.tuples.j_2;
import app.coroutines.internal.i_2;
import o0.v_2;
import u6.p_2;

public final class DrinkUpdateCollector extends i_2 implements p_2 {
    public boolean value;
    public final DrinkTodayBottomSheetFragment adapter;
    public final v_2 settings;

    public DrinkUpdateCollector(DrinkTodayBottomSheetFragment adapter, v_2 settings, l6.d_2 continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.settings = settings;
    }

    @Override
    public final l6.d_2 create(Object input, l6.d_2 continuation) {
        DrinkUpdateCollector collector = new DrinkUpdateCollector(this.adapter, this.settings, continuation);
        collector.value = ((Boolean) input).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object flag, Object completion) {
        Boolean active = (Boolean) flag;
        l6.d_2 continuation = (l6.d_2) completion;
        // Unboxing without using the result only serves to throw NullPointerException on a null
        // flag.
        active.booleanValue();
        DrinkUpdateCollector state = (DrinkUpdateCollector) create(active, continuation);
        j_2 unit = j_2.a;
        state.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m6.a_2 suspended = m6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.z(result);
        boolean shouldBeActive = this.value;
        DrinkTodayBottomSheetFragment adapter = this.adapter;
        if (shouldBeActive) {
            try {
                adapter.j0(settings.m(), adapter.J);
            } catch (IllegalStateException e) {
                q7.d_2.a.d(e, "Error - DrinkTodayBottomSheetFragment exists");
                throw e;
            }
        } else if (adapter.z() == true) {
            adapter.c0();
        }
        return j_2.a;
    }
}
