/*
 * Continuation base that keeps a coroutine context and lazily wraps itself in a DispatchedCall
 * when that context holds a ContinuationInterceptor, caching the wrapper; releaseIntercepted frees
 * the wrapper's reusable slot and then marks the cache with ParamSummaryLambda.
 */
package app.coroutines.internal

import app.coroutines.context.Continuation
import app.coroutines.context.ContinuationInterceptor
import app.coroutines.context.CoroutineContext
import app.coroutines.core.Dispatcher
import app.coroutines.core.ReusableContinuation
import app.coroutines.dispatch.DispatchedCall
import app.coroutines.dispatch.Symbols

internal abstract class ContinuationImpl(
        completion: Continuation<Any?>?,
        private val _context: CoroutineContext?
) : TrackingIdLambda(completion) {
    /**
     * Takes the completion's context, so a null completion leaves it null and reading context
     * later throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Computed once and cached; with no interceptor the continuation itself is cached, which
     * releaseIntercepted skips.
     */
    public fun intercepted(): Continuation<Any?> =
            intercepted
                    ?: (context[ContinuationInterceptor]?.let { DispatchedCall(it as Dispatcher, this) } ?: this)
                            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as DispatchedCall<*>
            // Spin until the reusable slot is no longer claimed
            while (DispatchedCall.reusableState.get(dispatched) === Symbols.reusableClaimed) {
            }
            (DispatchedCall.reusableState.get(dispatched) as? ReusableContinuation)?.release()
        }
        this.intercepted = ParamSummaryLambda
    }
}
