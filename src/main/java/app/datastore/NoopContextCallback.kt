/*
 * Returns an empty list for any Context, matching the produceMigrations signature.
 */
package app.datastore

import android.content.Context

object NoopContextCallback : (Context) -> List<Nothing> {
  override fun invoke(context: Context): List<Nothing> = emptyList()
}
