/*
 * Builds one DataStoreProxy per delegate the first time the property is read from a Context. It
 * uses double-checked locking on lock and the volatile INSTANCE, so concurrent first reads
 * construct it only once. The store gets the supplied migrations wrapped in a single
 * MigrationWrapper, the given corruption handler or a DefaultCorruptionHandler fallback, and the
 * given scope.
 */
package app.datastore

import android.content.Context
import androidx.lifecycle.q_2
import app.di.registry.ListBuilderUtil
import defaults.DefaultCorruptionHandler
import handlers.StoreCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import preferences.DataStoreProxy
import producer.ProducerWrapper
import storage.DataStoreImpl
import storage.MigrationWrapper
import kotlin.reflect.KProperty

public class DataStoreDelegate(
  public val name: String,
  public val corruptionHandler: StoreCorruptionHandler?,
  public val produceMigrations: (Context) -> List<*>,
  public val scope: CoroutineScope
) {

  public val lock = Any()

  /**
   * Volatile so a thread reading outside the lock sees an instance published by another thread.
   */
  @Volatile
  public var INSTANCE: DataStoreProxy? = null

  public operator fun getValue(thisRef: Context, property: KProperty<*>): DataStoreProxy = INSTANCE ?: synchronized(lock) {
    // Checked again under the lock because another thread may have built the instance while this
    // one waited.
    if(INSTANCE == null) {
      // Migrations and the file producer receive the application context, not the calling Context.
      val applicationContext = thisRef.applicationContext
      val migrations = produceMigrations(applicationContext)
      val produceFile = q_2(applicationContext, 1, this)

      INSTANCE = DataStoreProxy(
        DataStoreImpl(
          ProducerWrapper(produceFile, 2),
          ListBuilderUtil.listOf(MigrationWrapper(migrations, null)),
          corruptionHandler ?: DefaultCorruptionHandler(16),
          scope
        )
      )
    }
    INSTANCE!!
  }
}
