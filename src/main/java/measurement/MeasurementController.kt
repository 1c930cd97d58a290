/*
 * Turns the platform MeasurementManager's callback methods into suspend functions. Each real call
 * suspends and passes ArticleConverterHolder(0) and the continuation, wrapped by Q.h_2, to the
 * platform method, then returns when that continuation is resumed. Every method is open so
 * subclasses can replace it.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementController(
    val measurementManager: MeasurementManager
) {
    // Always fails with a NullPointerException.
    open suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> { throw NullPointerException() }
    }

    open suspend fun getApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(ArticleConverterHolder(0), Q.h_2(continuation))
        }
    }

    open suspend fun deleteRegistrations(request: DeletionRequest) {
        // Deletion runs inside coroutineScope with RegistrationBlock, so the caller waits for it
        // to finish and any failure inside is rethrown here.
        coroutineScope(RegistrationBlock(this, request))
    }

    open suspend fun registerSource(uri: Uri, event: InputEvent?) {
        // The resumed value is typed Any? and discarded, so only completion or failure matters to
        // callers.
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerSource(uri, event, ArticleConverterHolder(0), Q.h_2(continuation))
        }
    }

    open suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerTrigger(uri, ArticleConverterHolder(0), Q.h_2(continuation))
        }
    }

    // Always fails with a NullPointerException.
    open suspend fun registerWebSources(request: WebSourcesRequest) {
        suspendCancellableCoroutine<Unit> { throw NullPointerException() }
    }

    // Always fails with a NullPointerException.
    open suspend fun registerWebTriggers(request: WebTriggersRequest) {
        suspendCancellableCoroutine<Unit> { throw NullPointerException() }
    }
}
