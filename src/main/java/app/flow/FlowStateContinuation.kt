package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [upstream] into [shared]: at once for [SharingStarted.Eagerly], once the first
 * subscriber arrives for [SharingStarted.Lazily], and otherwise as the commands of [started] say.
 */
suspend fun <T> CoroutineScope.shareUpstream(
    started: SharingStarted,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
) {
    // Compared by identity against the built-in singletons.
    when {
        started === SharingStarted.Eagerly -> upstream.collect(shared)
        // distinctUntilChanged keeps a repeated START from restarting collection.
        started !== SharingStarted.Lazily -> started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest(sharingCommandHandler(upstream, shared))
        else -> {
            // Suspends until the first subscriber, then collects for good and never stops.
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
        }
    }
}
