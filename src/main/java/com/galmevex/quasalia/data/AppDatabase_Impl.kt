/*
 * Concrete Room database that builds the SQLite open helper from an open delegate and the schema
 * identity hash, lists the tables watched for invalidation, wipes all tables on request, and
 * lazily creates one object per data-access getter. Each getter uses double-checked locking on
 * this instance: an unlocked read of a @Volatile cache field, then a recheck and creation inside
 * synchronized, so concurrent first calls yield a single object. The open delegate calls back into
 * opened and callbacks, which link the open helper's lifecycle to this class's state.
 */
package com.galmevex.quasalia.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.AppDatabaseOpenDelegate
import app.articles.ArticleDao
import app.articles.ConsumptionStore
import app.articles.DataAdapter
import app.articles.DayDaoHolder
import app.articles.DeleteAdapter
import app.articles.DiscoverSectionDao
import app.articles.DiscoverStore
import app.articles.DrinkGroupDao
import app.articles.FreeDayDataAccess
import app.articles.GoalStore
import app.articles.LazyViewModel
import app.articles.LegalConverterHolder
import app.articles.NotificationDao
import app.articles.OnboardScreenRepository
import app.articles.PledgeHistoryStore
import app.articles.ScreenContentDao
import app.articles.ScreenContentDaoHolder
import app.articles.UpsertAdapter
import app.articles.UserDaoHolder
import app.data.ModelAdapters
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.articles.ConsumptionDao

class AppDatabase_Impl : AppDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Both hash arguments are the same string; RoomOpenHelper checks them against the identity
        // hash stored in the database file to detect a schema change without a migration.
        val callback = RoomOpenHelper(config, AppDatabaseOpenDelegate(this), "58a432774737a9df4abe73007296217a", "58a432774737a9df4abe73007296217a")
        val context = config.context

        // The helper opens the file only on first access, and the callback above then runs the
        // create, upgrade and open steps.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(
            config.name).callback(
            callback
        ).build())
    }

    /** Called by the open delegate once the database is open, as Room's generated onOpen does. */
    fun opened(db: SupportSQLiteDatabase) {
        // Stores the open connection for the base class before the invalidation tracker is
        // attached to that same connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * Gives an empty list when no callbacks were registered, so callers can iterate without a null
     * check.
     */
    fun callbacks(): List<RoomDatabase.Callback> = mCallbacks ?: emptyList()

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so no table is treated as a shadow table and no views are tracked.
        // These 18 names are the same tables, in the same order, that clearAllTables deletes; a
        // table missing here would not notify observers of writes.
        return InvalidationTracker(
            this, HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "OnboardScreen",
            "ScreenContent",
            "ScreenContentV2",
            "DrinkGroup",
            "Goal",
            "FreeDay",
            "YourDay",
            "Consumption",
            "UserData",
            "Discover",
            "DiscoverSection",
            "Article",
            "ArticleV2",
            "Notification",
            "Legal",
            "PledgeHistory",
            "DrinkDiaryDailyStatus",
            "DrinkEntry"
        )
    }

    @Volatile
    @JvmField
    var consumptionDaoCache: ScreenContentDao? = null

    /**
     * Empty list, so Room applies no auto-migrations from this class.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations: MutableList<Migration> = ArrayList()
        return autoMigrations
    }

    /**
     * No AutoMigrationSpec classes are required, consistent with the empty list above.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
            return HashSet()
        }

    /**
     * One cache field per getter; null means that getter has not yet built its object, and nothing
     * in this class resets a field once it is set.
     */
    @Volatile
    @JvmField
    var drinkGroupDaoCache: DrinkGroupDao? = null

    @Volatile
    @JvmField
    var drinkDaoCache: LazyViewModel? = null

    @Volatile
    @JvmField
    var userDataDaoCache: GoalStore? = null

    @Volatile
    @JvmField
    var databaseModuleDaoCache: ConsumptionStore? = null

    @Volatile
    @JvmField
    var discoverDaoCache: FreeDayDataAccess? = null

    @Volatile
    @JvmField
    var taggedHolderDaoCache: DiscoverStore? = null

    @Volatile
    @JvmField
    var dataAdapterDaoCache: DataAdapter? = null

    @Volatile
    @JvmField
    var _migrationDao: UserDaoHolder? = null
    /**
     * Backs getStatusDao.
     */
    @Volatile
    @JvmField
    var homeDaoCache: DayDaoHolder? = null

    @Volatile
    @JvmField
    var _notificationDao: NotificationDao? = null
    @Volatile
    @JvmField
    var legalDaoCache: LegalConverterHolder? = null
    @Volatile
    @JvmField
    var _freeDayDao: LazyViewModel? = null
    @Volatile
    @JvmField
    var sharedHelperDaoCache: PledgeHistoryStore? = null

    @Volatile
    @JvmField
    var _screenContentDao: ScreenContentDaoHolder? = null

    @Volatile
    @JvmField
    var goalDaoCache: ScreenContentDaoHolder? = null

    override fun clearAllTables() {
        // Room's check throws when this blocking work is called on the main thread, unless
        // main-thread queries were allowed on the builder.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // One transaction makes the wipe all or nothing: if any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every table.
            beginTransaction()
            db.execSQL("DELETE FROM `OnboardScreen`")
            db.execSQL("DELETE FROM `ScreenContent`")
            db.execSQL("DELETE FROM `ScreenContentV2`")
            db.execSQL("DELETE FROM `DrinkGroup`")
            db.execSQL("DELETE FROM `Goal`")
            db.execSQL("DELETE FROM `FreeDay`")
            db.execSQL("DELETE FROM `YourDay`")
            db.execSQL("DELETE FROM `Consumption`")
            db.execSQL("DELETE FROM `UserData`")
            db.execSQL("DELETE FROM `Discover`")
            db.execSQL("DELETE FROM `DiscoverSection`")
            db.execSQL("DELETE FROM `Article`")
            db.execSQL("DELETE FROM `ArticleV2`")
            db.execSQL("DELETE FROM `Notification`")
            db.execSQL("DELETE FROM `Legal`")
            db.execSQL("DELETE FROM `PledgeHistory`")
            db.execSQL("DELETE FROM `DrinkDiaryDailyStatus`")
            db.execSQL("DELETE FROM `DrinkEntry`")
            setTransactionSuccessful()
        } finally {
            // Runs after a failure too, so the transaction is closed before the checkpoint below.
            endTransaction()
            // A full WAL checkpoint writes logged pages back into the main file; the cursor is
            // closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open, e.g. when clearAllTables was called from inside runInTransaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * All 17 listed DAO classes map to an empty list, so Room needs no type converters for any of
     * them.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
            val typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> =
                HashMap()
            typeConvertersMap.put(ScreenContentDao::class.java, Collections.emptyList())
            typeConvertersMap.put(ArticleDao::class.java, Collections.emptyList())
            typeConvertersMap.put(ConsumptionStore::class.java, Collections.emptyList())
            typeConvertersMap.put(GoalStore::class.java, Collections.emptyList())
            typeConvertersMap.put(DrinkGroupDao::class.java, Collections.emptyList())
            typeConvertersMap.put(DayDaoHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(FreeDayDataAccess::class.java, Collections.emptyList())
            typeConvertersMap.put(NotificationDao::class.java, Collections.emptyList())
            typeConvertersMap.put(UserDaoHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(ScreenContentDaoHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(DiscoverStore::class.java, Collections.emptyList())
            typeConvertersMap.put(LegalConverterHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(PledgeHistoryStore::class.java, Collections.emptyList())
            typeConvertersMap.put(LazyViewModel::class.java, Collections.emptyList())
            typeConvertersMap.put(OnboardScreenRepository::class.java, Collections.emptyList())
            typeConvertersMap.put(DiscoverSectionDao::class.java, Collections.emptyList())
            typeConvertersMap.put(DataAdapter::class.java, Collections.emptyList())
            return typeConvertersMap
        }

    /**
     * The first check runs without a lock for the common case; the second check inside
     * synchronized stops two threads that both saw null from creating two holders.
     */
    override fun getGoalDao(): ScreenContentDaoHolder {
        if (goalDaoCache != null) {
            return goalDaoCache!!
        } else {
            synchronized(this) {
                if (goalDaoCache == null) {
                    // The holder gets all its fields before it is stored in goalDaoCache, so a
                    // thread reading the volatile field without the lock never sees it half wired.
                    val dao = ScreenContentDaoHolder()
                    dao.modelAdapters = ModelAdapters()
                    dao.database = this
                    dao.upsertAdapter = UpsertAdapter(dao, this, 7)
                    dao.deleteAdapter = DeleteAdapter(this, 15)
                    goalDaoCache = dao
                }
                return goalDaoCache!!
            }
        }

    }

    /**
     * Same locking steps, creating a LazyViewModel from this database.
     */
    override fun getFreeDayDao(): LazyViewModel {
        if (_freeDayDao != null) {
            return _freeDayDao!!
        } else {
            synchronized(this) {
                if (_freeDayDao == null) {
                    _freeDayDao = LazyViewModel(this)
                }
                return _freeDayDao!!
            }
        }

    }

    /**
     * This getter and those below follow the same check, lock, recheck, create steps; most build
     * their object in one constructor call taking this database, while getDatabaseModuleDao and
     * getNotificationDao set fields one by one.
     */
    override fun getLegalDao(): LegalConverterHolder {
        if (legalDaoCache != null) {
            return legalDaoCache!!
        } else {
            synchronized(this) {
                if (legalDaoCache == null) {
                    legalDaoCache = LegalConverterHolder(this)
                }
                return legalDaoCache!!
            }
        }
    }



    override fun getMigrationDao(): UserDaoHolder {
        if (_migrationDao != null) {
            return _migrationDao!!
        } else {
            synchronized(this) {
                if (_migrationDao == null) {
                    _migrationDao = UserDaoHolder(this)
                }
                return _migrationDao!!
            }
        }
    }

    override fun getStatusDao(): DayDaoHolder {
        if (homeDaoCache != null) {
            return homeDaoCache!!
        } else {
            synchronized(this) {
                if (homeDaoCache == null) {
                    homeDaoCache = DayDaoHolder(this)
                }
                return homeDaoCache!!
            }
        }

    }

    override fun getDataAdapterDao(): DataAdapter {
        if (dataAdapterDaoCache != null) {
            return dataAdapterDaoCache!!
        } else {
            synchronized(this) {
                if (dataAdapterDaoCache == null) {
                    dataAdapterDaoCache = DataAdapter(this)
                }
                return dataAdapterDaoCache!!
            }
        }

    }

    /**
     * Same type as getFreeDayDao but cached in drinkDaoCache, so the two getters return different
     * LazyViewModel objects.
     */
    override fun getDrinkDao(): LazyViewModel {
        if (drinkDaoCache != null) {
            return drinkDaoCache!!
        } else {
            synchronized(this) {
                if (drinkDaoCache == null) {
                    drinkDaoCache = LazyViewModel(this)
                }
                return drinkDaoCache!!
            }
        }
    }

    override fun getUserDataDao(): GoalStore {
        if (userDataDaoCache != null) {
            return userDataDaoCache!!
        } else {
            synchronized(this) {
                if (userDataDaoCache == null) {
                    userDataDaoCache = GoalStore(this)
                }
                return userDataDaoCache!!
            }
        }
    }

    /**
     * Built like getGoalDao: the ConsumptionStore gets its database, a ConsumptionDao as insertion
     * adapter and a DeleteAdapter with its extra flag false before it is published.
     */
    override fun getDatabaseModuleDao(): ConsumptionStore {
        if (databaseModuleDaoCache != null) {
            return databaseModuleDaoCache!!
        } else {
            synchronized(this) {
                if (databaseModuleDaoCache == null) {
                    val dao = ConsumptionStore()
                    dao.database = this
                    dao.insertionAdapter = ConsumptionDao(this, 0)
                    dao.deletionAdapter = DeleteAdapter(this, 1, false)
                    databaseModuleDaoCache = dao
                }
                return databaseModuleDaoCache!!
            }
        }
    }

    override fun getDiscoverDao(): FreeDayDataAccess {
        if (discoverDaoCache != null) {
            return discoverDaoCache!!
        } else {
            synchronized(this) {
                if (discoverDaoCache == null) {
                    discoverDaoCache = FreeDayDataAccess(this)
                }
                return discoverDaoCache!!
            }
        }
    }

    override fun getTaggedHolderDao(): DiscoverStore {
        if (taggedHolderDaoCache != null) {
            return taggedHolderDaoCache!!
        } else {
            synchronized(this) {
                if (taggedHolderDaoCache == null) {
                    taggedHolderDaoCache = DiscoverStore(this)
                }
                return taggedHolderDaoCache!!
            }
        }
    }

    /**
     * Shares its type with getGoalDao but has its own cache and uses the one-argument constructor,
     * so the two getters return different holders.
     */
    override fun getScreenContentDao(): ScreenContentDaoHolder {
        if (_screenContentDao != null) {
            return _screenContentDao!!
        } else {
            synchronized(this) {
                if (_screenContentDao == null) {
                    _screenContentDao = ScreenContentDaoHolder(this)
                }
                return _screenContentDao!!
            }
        }
    }

    override fun getNotificationDao(): NotificationDao {
        if (_notificationDao != null) {
            return _notificationDao!!
        } else {
            synchronized(this) {
                if (_notificationDao == null) {
                    // The DAO receives model adapters, the database and an UpsertAdapter before it
                    // is stored in the cache.
                    val dao = NotificationDao()
                    dao.modelAdapters = ModelAdapters()
                    dao.database = this
                    dao.insertionAdapter = UpsertAdapter(dao, this, 5)
                    DeleteAdapter(this, 10)
                    _notificationDao = dao
                }
                return _notificationDao!!
            }
        }
    }

    override fun getSharedHelperDao(): PledgeHistoryStore {
        if (sharedHelperDaoCache != null) {
            return sharedHelperDaoCache!!
        } else {
            synchronized(this) {
                if (sharedHelperDaoCache == null) {
                    sharedHelperDaoCache = PledgeHistoryStore(this)
                }
                return sharedHelperDaoCache!!
            }
        }
    }



    /**
     * Returns a ScreenContentDao cached in consumptionDaoCache; the ConsumptionStore comes from
     * getDatabaseModuleDao instead.
     */
    override fun getConsumptionDao(): ScreenContentDao {
        if (consumptionDaoCache != null) {
            return consumptionDaoCache!!
        } else {
            synchronized(this) {
                if (consumptionDaoCache == null) {
                    consumptionDaoCache = ScreenContentDao(this)
                }
                return consumptionDaoCache!!
            }
        }
    }

    override fun getDrinkGroupDao(): DrinkGroupDao {
        if (drinkGroupDaoCache != null) {
            return drinkGroupDaoCache!!
        } else {
            synchronized(this) {
                if (drinkGroupDaoCache == null) {
                    drinkGroupDaoCache = DrinkGroupDao(this)
                }
                return drinkGroupDaoCache!!
            }
        }
    }


    /**
     * Declared next to their getters, these caches follow the same rules as the fields above.
     */
    @Volatile
    @JvmField
    var articleDaoCache: ArticleDao? = null

    override fun getDiaryDao(): ArticleDao {
        if (articleDaoCache != null) {
            return articleDaoCache!!
        } else {
            synchronized(this) {
                if (articleDaoCache == null) {
                    articleDaoCache = ArticleDao(this)
                }
                return articleDaoCache!!
            }
        }
    }

    @Volatile
    @JvmField
    var onboardScreenDaoCache: OnboardScreenRepository? = null

    override fun getOnboardScreenDao(): OnboardScreenRepository {
        if (onboardScreenDaoCache != null) {
            return onboardScreenDaoCache!!
        } else {
            synchronized(this) {
                if (onboardScreenDaoCache == null) {
                    onboardScreenDaoCache = OnboardScreenRepository(this)
                }
                return onboardScreenDaoCache!!
            }
        }
    }

    @Volatile
    @JvmField
    var statsDaoCache: DiscoverSectionDao? = null

    override fun getStatsDao(): DiscoverSectionDao {
        if (statsDaoCache != null) {
            return statsDaoCache!!
        } else {
            synchronized(this) {
                if (statsDaoCache == null) {
                    statsDaoCache = DiscoverSectionDao(this)
                }
                return statsDaoCache!!
            }
        }
    }
}
