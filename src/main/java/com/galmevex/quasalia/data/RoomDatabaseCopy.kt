/**
 * Library copy: androidx.room.RoomDatabase, which R8 merged into AppDatabase. The build uses the
 * served class; the app part of AppDatabase stays in AppDatabase.kt. Not compiled.
 */
package com.galmevex.quasalia.data

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import dao.ContentDaoHolder
import app.articles.DataAdapter
import app.articles.DatabaseModule
import app.articles.DiscoverItemStore
import dao.DrinkGroupConverterHolder
import dao.EmmFlowState
import app.articles.FreeDayDataAccess
import app.articles.GoalStore
import app.articles.LazyViewModel
import dao.LegalConverterHolder
import app.articles.ReminderStore
import app.articles.ScreenContentDaoHolder
import app.articles.SgtmUploader
import app.articles.SharedHelper
import app.articles.TaggedHolder
import dao.UserDaoHolder
import app.data.SchemaMigration
import persistence.DatabaseConfiguration
import persistence.InvalidationTracker
import persistence.OpenCallback
import persistence.OpenHelperDelegate
import sqlframework.SupportSQLiteDatabase
import sqlsupport.SupportSQLiteOpenHelper
import sqlsupport.SupportSQLiteQuery
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class AppDatabase {
    companion object {
        // Walks through wrapping open helpers until one of the requested class is found
        @JvmStatic
        fun unwrapDelegate(klass: Class<*>, supportSQLiteOpenHelper: SupportSQLiteOpenHelper): Any? {
            if (klass.isInstance(supportSQLiteOpenHelper)) {
                return supportSQLiteOpenHelper
            }
            // Each call goes one wrapper deeper through innerHelper(). The search ends with null
            // at the first helper that is neither the requested class nor an OpenHelperDelegate.
            return if (supportSQLiteOpenHelper is OpenHelperDelegate) unwrapDelegate(klass, supportSQLiteOpenHelper.innerHelper()) else null
        }
    }

    /**
     * Volatile, so a database set on one thread is seen by isOpen on another without locking.
     * isOpen treats null as closed.
     */
    @Volatile
    @JvmField
    var database: SupportSQLiteDatabase? = null
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     * openHelper, and through it every transaction and query method here, depends on
     * internalOpenHelper.
     */
    lateinit var internalQueryExecutor: Executor
    lateinit var openCallback: OpenCallback
    lateinit var internalOpenHelper: SupportSQLiteOpenHelper

    @JvmField
    var allowMainThreadQueries: Boolean = false

    @JvmField
    var callbacks: List<Any>? = null

    /**
     * Initialised while the base class is being constructed, so a subclass's
     * createInvalidationTracker override runs before that subclass's own fields are set.
     */
    @JvmField
    val invalidationTracker: InvalidationTracker = createInvalidationTracker()

    @JvmField
    val internalAutoMigrationSpecs = LinkedHashMap<Class<*>, Any>()

    @JvmField
    val readWriteLock = ReentrantReadWriteLock()

    @JvmField
    val _isTransactionalSuspendingQuery = ThreadLocal<Any>()

    @JvmField
    val internalTypeConverters: Map<Class<*>, Any> = Collections.synchronizedMap(mutableMapOf<Class<*>, Any>())

    @JvmField
    val openedDatabases = LinkedHashMap<Any, Any>()

    val openHelper: SupportSQLiteOpenHelper
        get() = internalOpenHelper

    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = emptyList()
    abstract fun clearAllTables()
    abstract fun createInvalidationTracker(): InvalidationTracker
    abstract fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper
    open val requiredAutoMigrationSpecs: Set<Class<*>> get() = emptySet()
    open val requiredTypeConverters: Map<Class<*>, List<Class<*>>> get() = emptyMap()

    /**
     * The tracker's triggers are synced on the writable database before the transaction begins.
     * With write-ahead logging, the non-exclusive form lets readers keep going while this
     * transaction writes.
     */
    fun beginTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        val db = openHelper.writableDatabase
        invalidationTracker.syncTriggers(db)
        if (db.isWriteAheadLoggingEnabled) {
            db.beginTransactionNonExclusive()
        } else {
            db.beginTransaction()
        }
    }

    /**
     * Marks the current transaction for commit at endTransaction; without this call,
     * endTransaction rolls the work back.
     */
    fun setTransactionSuccessful() {
        openHelper.writableDatabase.setTransactionSuccessful()
    }

    /**
     * Throws only when main-thread queries are not allowed and the caller runs on the main
     * looper's thread; in every other case it returns silently.
     */
    fun assertNotMainThread() {
        if (!allowMainThreadQueries) {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                throw IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.")
            }
        }
    }

    fun endTransaction() {
        openHelper.writableDatabase.endTransaction()
        // Only once the outermost transaction has ended, so that inTransaction is false, is a
        // tracker refresh considered.
        if (!openHelper.writableDatabase.inTransaction()) {
            // Schedule a single pending refresh of the invalidation tracker
            val tracker = invalidationTracker
            // compareAndSet queues the refresh only when none is pending. A second endTransaction
            // made while the flag is still true adds nothing to the executor.
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }

    fun isOpen(): Boolean {
        // The volatile field is read once into a local, so the null check and the isOpen call see
        // the same instance.
        val db = database
        return db != null && db.isOpen
    }

    fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
        assertNotMainThread()
        // Rejects a query made outside any transaction when this thread's ThreadLocal still marks
        // it as part of a suspending transaction.
        if (!openHelper.writableDatabase.inTransaction() && _isTransactionalSuspendingQuery.get() != null) {
            throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
        }
        // A non-null signal picks the overload that can cancel the query; either way the query
        // runs on the writable database.
        if (cancellationSignal != null) {
            return openHelper.writableDatabase.query(query, cancellationSignal)
        }
        return openHelper.writableDatabase.query(query)
    }
}
