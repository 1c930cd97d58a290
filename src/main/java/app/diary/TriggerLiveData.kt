/*
 * A MutableLiveData with two modes picked by factory. In mode 0, each observer is wrapped in a
 * SingleFireObserver kept in holder, and every setValue arms all wrappers. In mode 1, holder holds
 * a BlockRunner, which is started when observers become active and cancelled when none are. The
 * file-level suppression gives access to that library-internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.diary

import androidx.collection.ArraySet
import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class TriggerLiveData<T>(val factory: Int) : MutableLiveData<T?>() {
    // ArraySet<SingleFireObserver> when factory == 0, the BlockRunner when factory == 1
    var holder: Any? = if (factory == 1) null else ArraySet<SingleFireObserver>()

    suspend fun awaitReady() {
    }

    override fun setValue(value: T?) = when (factory) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val s = holder as ArraySet<SingleFireObserver>
            // Arming must come before super.setValue, because the base class dispatches to active
            // observers at once, and an unarmed wrapper would drop the value.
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
                // Callers may pass either the wrapper or their own observer. The loop finds a
                // wrapper by delegate and removes only the first match.
                if (observer is SingleFireObserver && s.remove(observer)) {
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
                // Starts the block only when none is running, and drops a pending stop.
                helper?.maybeRun()
            }

            else -> super.onActive()
        }
    }

    override fun onInactive() {
        when (factory) {
            1 -> {
                super.onInactive()
                val helper = holder as BlockRunner<*>?
                // Stops the running block after the runner's timeout unless it becomes active again.
                helper?.cancel()
            }

            else -> super.onInactive()
        }
    }
}
