/*
 * Produces, on each call, one of several values tied to a fragment, chosen by an integer kind
 * fixed at construction. The value is the fragment's arguments, the fragment itself, or the
 * hosting activity's ViewModelStore, default ViewModelProvider factory or default CreationExtras.
 * Nothing is cached, so every invoke reads the fragment's current state.
 */
package app.viewmodel

import fragments.FragmentHost
import callbacks.ClickCallback

class FragmentArgumentsProvider(@JvmField val kind: Int, @JvmField val fragment: FragmentHost) :
    ClickCallback {
    override fun invoke(): Any = when (kind) {
        // Kinds 0, 3, 5, 15, 17 and 19 demand arguments. When they are null, the call throws
        // IllegalStateException naming the fragment instead of returning null.
        0 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )

        1 -> fragment
        2 -> fragment
        3 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )

        4 -> fragment
        5 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )

        6 -> fragment
        7 -> fragment
        8 -> fragment
        9 -> fragment
        10 -> fragment
        11 -> fragment
        // Kinds 12, 21 and 24 give the activity's store, 13, 22 and 25 its factory, and 14, 23 and
        // 26 its extras. All of them reach the activity through requireActivity.
        12 -> fragment.requireActivity().getViewModelStore()
        13 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
        14 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
        15 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )

        16 -> fragment
        17 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )

        18 -> fragment
        19 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )

        20 -> fragment
        21 -> fragment.requireActivity().getViewModelStore()
        22 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
        23 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
        24 -> fragment.requireActivity().getViewModelStore()
        25 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
        26 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
        27 -> fragment
        28 -> fragment
        else -> fragment
    }
}
