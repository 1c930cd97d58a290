/*
 * Holds the suspended state of SplashScreenViewModel.fixShotQuantities between resumptions. The
 * iterator over drinks, the current DrinkQuantity and a view model reference are kept in its
 * fields across each suspension. On resume it records the incoming value and calls back into that
 * function with itself.
 */
package app.viewmodel;

import app.coroutines.context.Continuation;
import app.coroutines.impl.ContinuationImpl;

import com.galmevex.quasalia.data.models.DrinkQuantity;
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel;

import java.util.Iterator;

public final class DrinkQuantityContinuation extends ContinuationImpl {
    public Iterator drinkIterator;
    public DrinkQuantity drinkQuantity;
    public final SplashScreenViewModel owner;
    public SplashScreenViewModel viewModel;
    public Object suspendResult;
    public int suspendFlags;

    public DrinkQuantityContinuation(SplashScreenViewModel splashScreenViewModel, Continuation continuation) {
        super(continuation);
        this.owner = splashScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // the sign bit marks a resumed call
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-entry uses this same object, so fields set before the suspension are available again
        // to fixShotQuantities.
        return this.owner.fixShotQuantities(this);
    }
}
