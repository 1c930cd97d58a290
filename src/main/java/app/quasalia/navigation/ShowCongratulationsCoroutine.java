/*
 * Suspend lambda that shows a new DrinkFreeCongratulationsFragmentDialog through the
 * ProgressOverviewFragment's parent FragmentManager. invoke casts its first argument to Boolean
 * without reading it, creates a fresh instance through create, runs the body at once with Unit and
 * returns Unit.
 */
package app.quasalia.navigation;

import app.congratulations.DrinkFreeCongratulationsFragmentDialog;
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class ShowCongratulationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProgressOverviewFragment fragment;

    public ShowCongratulationsCoroutine(ProgressOverviewFragment progressOverviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = progressOverviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCongratulationsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((ShowCongratulationsCoroutine) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed as the resume value is rethrown before any UI work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // An IllegalStateException from showing the dialog goes to Timber.e with a message and is
        // then rethrown, so the coroutine still fails. Other exceptions pass through unchanged.
        try {
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached, which the catch below logs and rethrows; the null tag means the dialog
            // cannot later be found by tag.
            new DrinkFreeCongratulationsFragmentDialog().show(this.fragment.getParentFragmentManager(), null);
            return Unit.INSTANCE;
        } catch (IllegalStateException e) {
            Timber.e(e, "Error - DrinkFreeCongratulationsFragmentDialog exists");
            throw e;
        }
    }
}
