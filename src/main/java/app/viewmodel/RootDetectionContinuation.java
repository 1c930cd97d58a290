/*
 * Continuation for SplashScreenViewModel.checkPlayIntegrity. invokeSuspend saves the value the
 * coroutine resumed with, then re-enters that static function with the owning view model and
 * itself. Its only state is that result and the flags word.
 */
package app.viewmodel;

import app.coroutines.context.Continuation;
import app.coroutines.impl.ContinuationImpl;

import com.galmevex.quasalia.data.models.rootdetection.RootException;
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel;

public final class RootDetectionContinuation extends ContinuationImpl {
    public final SplashScreenViewModel owner;
    public Object suspendResult;
    public int suspendFlags;

    public RootDetectionContinuation(SplashScreenViewModel splashScreenViewModel, Continuation continuation) {
        super(continuation);
        this.owner = splashScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RootException {
        this.suspendResult = obj;
        // the sign bit marks a resumed call
        this.suspendFlags |= Integer.MIN_VALUE;
        return SplashScreenViewModel.checkPlayIntegrity(this.owner, this);
    }
}
