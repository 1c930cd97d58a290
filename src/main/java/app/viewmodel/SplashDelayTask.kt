/*
 * Suspends the caller for three seconds without blocking its thread.
 */
package app.viewmodel

import kotlinx.coroutines.delay

suspend fun splashDelayTask() {
    delay(3000L)
}
