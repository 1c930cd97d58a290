package app.coroutines.internal

import app.coroutines.context.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for all coroutines implemented as `suspend` lambda function.
 *
 * When kotlin compiler sees a suspending lambda, it generates a subclass of this
 * class that has a `create` function builder for this lambda.
 */
internal abstract class SuspendLambda(
        override val arity: Int,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    /**
     * Arity is supplied by the constructor, unlike BinaryLambda's fixed 2. Without a completion it
     * renders the lambda signature, otherwise the inherited text.
     */
    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
