/*
 * Suspend lambda that pushes a Boolean selection state into an overview binding. It sets
 * isSelected, marks dirty bit 2 under the binding's lock, notifies property id 36 and invalidates
 * the binding, and only for true starts the Lottie animation. create copies the Boolean into a new
 * instance's enabled field, and invoke runs that instance's body at once and returns Unit.
 */
package app.quasalia.navigation;

import app.binding.OverviewBinding;
import app.binding.OverviewBindingBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateOverviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OverviewBindingBase binding;

    public boolean enabled;

    public UpdateOverviewCoroutine(OverviewBindingBase overviewBindingBase, Continuation continuation) {
        super(2, continuation);
        this.binding = overviewBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateOverviewCoroutine updateOverviewCoroutine = new UpdateOverviewCoroutine(this.binding, continuation);
        // Unboxing throws NullPointerException for a null argument, so callers must pass a real
        // Boolean.
        updateOverviewCoroutine.enabled = ((Boolean) obj).booleanValue();
        return updateOverviewCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean value = ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        UpdateOverviewCoroutine updateOverviewCoroutine = (UpdateOverviewCoroutine) create(Boolean.valueOf(value), (Continuation) obj2);
        updateOverviewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // The cast requires the binding to be an OverviewBinding; any other OverviewBindingBase
        // throws ClassCastException.
        OverviewBinding overviewBinding = (OverviewBinding) this.binding;
        overviewBinding.isSelected = enabled;
        // mark the property dirty and refresh the binding
        synchronized (overviewBinding) {
            overviewBinding.dirtyFlags |= 2L;
        }
        overviewBinding.notifyPropertyChanged(36);
        overviewBinding.invalidateAll();
        // false leaves the animation untouched; nothing here stops one that is already playing.
        if (enabled) {
            this.binding.lottieView.playAnimation();
        }
        return Unit.INSTANCE;
    }
}
