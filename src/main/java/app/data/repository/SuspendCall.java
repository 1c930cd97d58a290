package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspending call that takes only its continuation. */
public interface SuspendCall {
    /**
     * May return the suspension marker instead of a finished value.
     */
    Object invoke(ContinuationImpl continuation);
}
