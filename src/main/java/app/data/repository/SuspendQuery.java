package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspending call that takes only its continuation. */
public interface SuspendQuery {
    /**
     * May return the suspension marker rather than a finished result.
     */
    Object invoke(ContinuationImpl continuation);
}
