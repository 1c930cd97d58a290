/*
 * Returns the fragment's q field for kinds 6 and 12, throwing if it is null, and the fragment
 * itself for any other kind.
 */
package app.onboarding.notifications

import o0.v_2

class FragmentSupplier(val kind: Int, val fragment: v_2) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            6 -> fragment.q ?: throw IllegalStateException("Fragment $fragment has null arguments")
            12 -> fragment.q ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
}
