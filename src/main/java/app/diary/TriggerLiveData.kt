package app.diary

import androidx.collection.ArraySet
import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Factory 0 gives each observer one delivery per set value; factory 1 runs a BlockRunner held in
 * holder while active.
 */
class TriggerLiveData<T>(val factory: Int) : MutableLiveData<T?>() {
    // ArraySet<SingleFireObserver> when factory == 0, the BlockRunner when factory == 1
    var holder: Any? = if (factory == 1) null else ArraySet<SingleFireObserver>()

    suspend fun awaitReady() {
    }

    override fun setValue(value: T?) = when (factory) {
        0 -> {
            // Every wrapper is marked before dispatch, so each current observer receives this
            // value exactly once.
            @Suppress("UNCHECKED_CAST")
            val s = holder as ArraySet<SingleFireObserver>
            for (i in s) {
                i.pending = true
            }
            super.setValue(value)
        }

        else -> super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) = when (factory) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val s = SingleFireObserver(observer as Observer<Any?>).also { (holder as ArraySet<SingleFireObserver>).add(it) }
            super.observe(owner, s)
        }

        else -> super.observe(owner, observer)
    }

    override fun removeObserver(observer: Observer<in T?>) {
        when (factory) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val s = (holder as ArraySet<SingleFireObserver>)
                // Callers may pass either the wrapper or their own observer; only the first
                // wrapper with that delegate is removed.
                if (s.remove(observer)) {
                    super.removeObserver(observer)
                } else {
                    for (i in s) {
                        if (i.delegate == observer) {
                            s.remove(i)
                            super.removeObserver(i)
                            break
                        }
                    }
                }
            }

            else -> super.removeObserver(observer)
        }
    }

    override fun onActive() {
        when (factory) {
            1 -> {
                super.onActive()
                val helper = holder as BlockRunner<*>?
                if (helper != null) {
                    // Becoming active again drops a pending stop, so a short inactive gap does not
                    // restart the block.
                    helper.cancellationJob?.cancel()
                    helper.cancellationJob = null
                    // Starts the block only when none is running.
                    if (helper.runningJob == null) {
                        helper.runningJob = helper.scope.launch { helper.runBlock() }
                    }
                }
            }

            else -> super.onActive()
        }
    }

    override fun onInactive() {
        when (factory) {
            1 -> {
                super.onInactive()
                val helper = holder as BlockRunner<*>?
                if (helper != null) {
                    // onActive always clears cancellationJob, so a non-null one here means two
                    // inactive calls with no active call between.
                    if (helper.cancellationJob != null) {
                        error("Cancel call cannot happen without a maybeRun")
                    }
                    helper.cancellationJob = helper.scope.launch(Dispatchers.Main.immediate) {
                        helper.runningJob?.cancel()
                        helper.runningJob = null
                    }
                }
            }

            else -> super.onInactive()
        }
    }
}
