/*
 * Base for two-parameter suspend lambdas; arity is fixed at 2, and toString goes through
 * Reflection only while the lambda has no completion continuation.
 */
package app.coroutines.internal

import app.coroutines.context.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for suspend lambdas with two parameters.
 */
internal abstract class BinaryLambda(completion: Continuation<Any?>?) : BaseLambda(completion),
        FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
