package app.navigation

import androidx.lifecycle.LifecycleObserver

/**
 * A host that waits for child fragments by tag (FragmentWiring's other kind): each one attached
 * while still pending gets [onEmpty] on its lifecycle.
 */
interface ChildFragmentTracker {
    val pendingTags: MutableSet<String?>
    val onEmpty: LifecycleObserver
}
