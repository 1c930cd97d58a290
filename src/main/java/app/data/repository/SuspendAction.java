package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspending call that takes only its continuation. */
public interface SuspendAction {
    /**
     * Can return the suspension marker instead of a completed value.
     */
    Object invoke(ContinuationImpl continuation);
}
