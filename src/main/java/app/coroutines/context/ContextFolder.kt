/*
 * Serves as the fold callback for contexts: kind 0 joins element strings with commas for toString,
 * and any other kind adds an element to a context. Adding first removes any element with the same
 * key, so the newer one replaces it. It then lifts a ContinuationInterceptor to the outermost
 * node, where get finds it first.
 */
package app.coroutines.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class ContextFolder(val kind: Int) : (Any?, Any?) -> Any {

    override fun invoke(acc: Any?, element: Any?): Any =
        when (kind) {
            0 -> {
                val text = acc as String
                val item = element as kotlin.coroutines.CoroutineContext.Element
                if (text.isEmpty()) item.toString() else "$text, $item"
            }
            else -> folder(acc as CoroutineContext, element as kotlin.coroutines.CoroutineContext.Element)
        }

    // Adds an element to a context, keeping the continuation interceptor outermost
    private fun folder(acc: CoroutineContext, element: kotlin.coroutines.CoroutineContext.Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        if (removed === EmptyContext) return element

        val key = removed[ContinuationInterceptor]
        return if (key == null) {
            CombinedContext(element, removed)
        } else {
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyContext) CombinedContext(key, element)
            else CombinedContext(key, CombinedContext(element, left))
        }
    }

    companion object {
        val stringJoiner = ContextFolder(0)
        val contextCombiner = ContextFolder(1)
    }
}
