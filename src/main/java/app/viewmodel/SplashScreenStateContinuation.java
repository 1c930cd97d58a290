/*
 * Continuation that resumes SplashScreenViewModel.savePledgeHistory. It keeps the owning view
 * model, a second view model slot, the last resumed value and the flags. On resume it re-enters
 * that function with itself as the saved state.
 */
package app.viewmodel;

import app.coroutines.context.Continuation;
import app.coroutines.impl.ContinuationImpl;

import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel;

public final class SplashScreenStateContinuation extends ContinuationImpl {
    public final SplashScreenViewModel owner;
    public SplashScreenViewModel viewModel;
    public Object suspendResult;
    public int suspendFlags;

    public SplashScreenStateContinuation(SplashScreenViewModel splashScreenViewModel, Continuation continuation) {
        super(continuation);
        this.owner = splashScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // the sign bit marks a resumed call
        this.suspendFlags |= Integer.MIN_VALUE;
        // Only owner is set at construction, and viewModel starts out null here.
        return SplashScreenViewModel.savePledgeHistory(this.owner, this);
    }
}
