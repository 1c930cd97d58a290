/*
 * Coroutine body bound to one DrinkDetailsViewModel. invoke builds a fresh copy through create and
 * runs it with Unit. invokeSuspend hands the model's viewModelScope and a new DrinkSaver for the
 * same model to E_2.q, and returns that call's result directly.
 */
package app.ui.typicalweek;

import E6.E_2;

import androidx.lifecycle.ViewModelKt;

import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that launches {@link DrinkSaver} in the view model's scope. */
public final class DrinkDetailsLoadContinuation extends SuspendLambda implements Function2 {
    public final DrinkDetailsViewModel model;

    public DrinkDetailsLoadContinuation(DrinkDetailsViewModel model, Continuation continuation) {
        // Arity 2 matches Function2: the receiver scope plus the continuation.
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Separate starts get separate instances that share only the model.
        return new DrinkDetailsLoadContinuation(this.model, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // create ignores the scope value, so the body takes its scope from the model rather than
        // from its receiver.
        return ((DrinkDetailsLoadContinuation) create((CoroutineScope) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.z(result);
        DrinkDetailsViewModel model = this.model;
        return E_2.q(ViewModelKt.getViewModelScope(model), null, 0, new DrinkSaver(model, null), 3);
    }
}
