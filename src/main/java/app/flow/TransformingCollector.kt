@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.internal.AbortFlowException

// Kind 0 passes values on while the predicate accepts them and aborts the flow on the first rejected one;
// kind 1 runs the action on each value before passing it on.
internal class TransformingCollector : FlowCollector<Any?> {

    private val kind: Int
    private val downstream: FlowCollector<Any?>
    private val transform: suspend (Any?) -> Any?

    constructor(downstream: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) : super() {
        this.kind = 1
        this.downstream = downstream
        this.transform = transform
    }

    /**
     * Argument order alone picks the kind: transform first gives kind 0, downstream first gives
     * kind 1.
     */
    constructor(transform: suspend (Any?) -> Any?, downstream: FlowCollector<Any?>) : super() {
        this.kind = 0
        this.downstream = downstream
        this.transform = transform
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // In kind 0 the transform must return a Boolean, or the cast throws.
                if (transform(value) as Boolean) {
                    downstream.emit(value)
                } else {
                    // Passing this as owner marks which collector aborted the flow.
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // The result is ignored and the original value is passed on.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
