/*
 * Carries SplashScreenViewModel.runStartup's state across suspensions. Lists of drinks and weeks,
 * a YourDayRepository, a timestamp, a YourWeek, pending and first results, and view model
 * references are kept in fields so that the function can pick them up when resumed. invokeSuspend
 * stores the incoming value and re-enters runStartup with this object.
 */
package app.viewmodel;

import app.coroutines.context.Continuation;
import app.coroutines.impl.ContinuationImpl;
import app.repository.YourDayRepository;

import com.galmevex.quasalia.data.models.YourWeek;
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel;

import java.util.List;

public final class YourWeekContinuation extends ContinuationImpl {
    public List drinks;
    public YourDayRepository preferences;
    public SplashScreenViewModel viewModel;
    public final SplashScreenViewModel owner;
    public long timestamp;
    public List weeks;
    public Object suspendResult;
    public int suspendFlags;
    public YourWeek yourWeek;
    public Object pendingData;
    public SplashScreenViewModel viewModelRef;
    public Object firstResult;

    public YourWeekContinuation(SplashScreenViewModel splashScreenViewModel, Continuation continuation) {
        super(continuation);
        this.owner = splashScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // the sign bit marks a resumed call
        this.suspendFlags |= Integer.MIN_VALUE;
        // Besides owner, suspendResult and suspendFlags, nothing in this class assigns any field,
        // so the rest start at their default values.
        return SplashScreenViewModel.runStartup(this.owner, this);
    }
}
