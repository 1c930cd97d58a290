/*
 * Suspend lambda that stores false under the show_congratulations key of the
 * ProgressOverviewViewModel's SavedStateHandle. invoke builds a fresh copy through create, runs
 * its body at once with Unit and returns Unit, so a call through invoke never suspends.
 */
package app.quasalia.navigation;

import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetCongratulationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressOverviewViewModel viewModel;

    public ResetCongratulationsCoroutine(ProgressOverviewViewModel progressOverviewViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = progressOverviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetCongratulationsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((ResetCongratulationsCoroutine) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; the Unit passed by invoke goes through.
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean bool = Boolean.FALSE;
        this.viewModel.getSavedStateHandle().set("show_congratulations", bool);
        return Unit.INSTANCE;
    }
}
