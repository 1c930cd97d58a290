/*
 * Suspends on a cursor query with a null argument and returns its result unchanged.
 */
package app.imageutil

import app.util.cursor.CursorQueryHelper

internal suspend fun resultContinuation(): Any? {
    val result = CursorQueryHelper.queryCursor(null)
    return result
}
