/*
 * Acts as a change callback with four kinds, picked by factory. Kinds 0 to 2 pass the new value to
 * the three-argument function in mept, along with the current values of the other two sources, and
 * store the output in result. Kind 3 debounces instead: only the last change within the delay
 * reaches result.
 */
package app.diary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Factories 0..2 recombine the three sources when the one at that position changes;
// factory 3 restarts a delayed copy of source1 into result.
class CombineLambda(val result: MutableLiveData<Any?>, val mept: Any?, val source1: LiveData<Any?>, val source2: Any?, val factory: Int) : (Any?) -> Unit {
    /**
     * Puts the job holder in mept and the scope in source2, which is where the casts in the else
     * branch look for them.
     */
    constructor(ref: Ref.ObjectRef<Job>, scope: CoroutineScope, result: MutableLiveData<Any?>, source: MutableLiveData<Any?>) : this(result, ref, source, scope, 3)

    override fun invoke(value: Any?): Unit = when {
        factory == 0 -> {
            result.value = (mept as Function3<Any?, Any?, Any?, Any?>)(value, source1.value, (source2 as LiveData<Any?>).value)
        }

        factory == 1 -> {
            result.value = (mept as Function3<Any?, Any?, Any?, Any?>)(source1.value, value, (source2 as LiveData<Any?>).value)
        }

        factory == 2 -> {
            result.value = (mept as Function3<Any?, Any?, Any?, Any?>)(source1.value, (source2 as LiveData<Any?>).value, value)
        }

        else -> {
            val ref: Ref.ObjectRef<Job> = mept as Ref.ObjectRef<Job>
            // On the first call element is null and nothing is cancelled. Later, changes at 0, 50
            // and 120 ms each cancel the pending copy, so source1 is copied once, at 220 ms.
            ref.element?.cancel()
            ref.element = (source2 as CoroutineScope).launch {
                DelayedUpdateCoroutine(result, source1).run()
            }
        }
    }
}
