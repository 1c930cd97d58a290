/*
 * Waits 100 ms, then copies the source's value at that moment into result. A cancel during the
 * wait skips the copy.
 */
package app.diary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

class DelayedUpdateCoroutine<T>(
    private val result: MutableLiveData<T?>,
    private val source: LiveData<T?>,
) {
    private val delayMillis = 100L

    suspend fun run() {
        delay(delayMillis)
        result.value = source.value
    }
}
