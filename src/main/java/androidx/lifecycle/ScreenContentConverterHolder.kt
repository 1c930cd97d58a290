package androidx.lifecycle

class ScreenContentConverterHolder internal constructor() {

    /**
     * Both fields must be set before dispatchEvent, otherwise lateinit access throws.
     */
    lateinit var mEventObserver: LifecycleEventObserver
    lateinit var mState: LegalConverterHolder

    fun dispatchEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        val next = event.targetState
        // Dispatch with the lower of the current and target state, then move to the target state
        mState = if (next.compareTo(mState) < 0) next else mState
        mEventObserver.onStateChanged(owner, event)
        mState = next
    }
}
