/*
 * Stores a coroutine context as a chain of nodes, each pairing one element with the context to its
 * left and ending in a plain element. Lookups walk from the newest node inward, and fold visits
 * the innermost element first. plus folds each added element in through
 * ContextFolder.contextCombiner, and plus and minusKey test for EmptyContext by reference.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CombinedContext(
    val element: kotlin.coroutines.CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {

    override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        var cur = this
        // Loops instead of recursing, so a long chain does not deepen the stack; a left that is
        // not a CombinedContext answers the key itself.
        while (true) {
            val result = cur.element[key]
            if (result != null) return result
            val next = cur.left
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing below changed keeps identity, so a caller can tell by
            // reference that the key was absent.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this
        else context.fold<Any>(this, ContextFolder.contextCombiner) as CoroutineContext

    override fun toString(): String = "[${fold<Any>("", ContextFolder.stringJoiner) as String}]"

    /**
     * Adds up every element's hash, so the result does not depend on order, just as equals ignores
     * order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next !is CombinedContext) return other.contains(next as kotlin.coroutines.CoroutineContext.Element)
            cur = next
        }
    }

    private fun size(): Int {
        // Starts at 2 for this node's element plus the one at the end of the chain; for example,
        // Combined(C, Combined(B, A)) counts 2, then 3 for the inner node.
        var size = 2
        var l: CoroutineContext = left
        while (l is CombinedContext) {
            size++
            l = l.left
        }
        return size
    }

    private fun contains(element: kotlin.coroutines.CoroutineContext.Element): Boolean = get(element.key) == element
}
