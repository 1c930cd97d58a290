/*
 * Coroutine body that maps a Resource to a Boolean telling whether it is loading. create stores
 * the Resource in value on a fresh instance of arity 2. invoke builds that instance and returns
 * invokeSuspend's result directly.
 */
package app.diary;

import app.data.Resource;
import app.data.ResourceStatus;
import app.util.tuples.j_2;
import app.coroutines.internal.i_2;
import u6.p_2;

public final class IsLoadingCollector extends i_2 implements p_2 {
    public Object value;

    public IsLoadingCollector(int arity, l6.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final l6.d_2 create(Object input, l6.d_2 continuation) {
        IsLoadingCollector collector = new IsLoadingCollector(2, continuation);
        collector.value = input;
        return collector;
    }

    @Override
    public final Object invoke(Object resource, Object completion) {
        Resource arg = (Resource) resource;
        l6.d_2 continuation = (l6.d_2) completion;

        IsLoadingCollector state = (IsLoadingCollector) create(arg, continuation);
        return state.invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m6.a_2 suspended = m6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.z(result);
        // Example: status LOADING yields true and any other status yields false, boxed as a
        // Boolean. A null value throws NullPointerException.
        return ((Resource) this.value).status == ResourceStatus.LOADING;
    }
}
