package app.flow

/**
 * Builds the handler for sharing commands: START collects [upstream] into [shared];
 * STOP_AND_RESET_REPLAY_CACHE clears the replay cache of [shared] or emits the initial value again.
 */
fun <T> sharingCommandHandler(
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
): suspend (SharingCommand) -> Unit {
    val initialValue: Any? = emptyList<Any?>()
    return { command ->
        when (command) {
            // Collects until cancelled; collectLatest cancels it when the next command arrives.
            SharingCommand.START -> upstream.collect(shared)
            // Cancelling the running START collection is enough to stop sharing.
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                if (initialValue === FLOW_SENTINEL) {
                    shared.resetReplayCache()
                } else {
                    // tryEmit never suspends; the cast is unchecked.
                    @Suppress("UNCHECKED_CAST")
                    shared.tryEmit(initialValue as T)
                }
            }
        }
    }
}
