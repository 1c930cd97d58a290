package com.galmevex.quasalia.data

import app.db.RoomCallbacks
import app.articles.AttributeWrapper
import dao.ContentDaoHolder
import app.articles.DataAdapter
import app.articles.DatabaseModule
import app.articles.DeleteAdapter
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
import app.articles.UpsertAdapter
import dao.UserDaoHolder
import app.data.ModelAdapters
import openhelper.OpenHelperFactory
import persistence.DatabaseConfiguration
import persistence.InvalidationTracker
import sqlframework.FrameworkOpenHelper
import sqlsupport.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Concrete database. It names the tracked tables, builds the framework open helper, and creates
 * each DAO lazily, once per database instance.
 */
class AppDatabase_Impl : AppDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = OpenHelperFactory(config, RoomCallbacks(18, this))
        val context = config.context

        return FrameworkOpenHelper(context,
            config.name,
            callback
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The tracker watches only these 18 names, which are the same tables clearAllTables
        // empties. A table added to the schema must be listed in both places.
        return InvalidationTracker(
            this, HashMap<String?, String?>(0),
            HashMap<String?, Set<String?>?>(0),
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

    /**
     * Each cache is volatile so the unlocked first read in its getter sees a fully published DAO.
     */
    @Volatile
    @JvmField
    var consumptionDaoCache: DiscoverItemStore? = null

    /**
     * Always returns an empty list, and the given spec map is not read.
     */
    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> {
        val autoMigrations: MutableList<Any> = ArrayList()
        return autoMigrations
    }

    override val requiredAutoMigrationSpecs: MutableSet<Class<*>>
        get() {
            return HashSet()
        }

    @Volatile
    @JvmField
    var drinkGroupDaoCache: DrinkGroupConverterHolder? = null

    @Volatile
    @JvmField
    var drinkDaoCache: EmmFlowState? = null

    @Volatile
    @JvmField
    var userDataDaoCache: GoalStore? = null

    @Volatile
    @JvmField
    var databaseModuleDaoCache: DatabaseModule? = null

    @Volatile
    @JvmField
    var discoverDaoCache: FreeDayDataAccess? = null

    @Volatile
    @JvmField
    var taggedHolderDaoCache: TaggedHolder? = null

    @Volatile
    @JvmField
    var dataAdapterDaoCache: DataAdapter? = null

    @Volatile
    @JvmField
    var _migrationDao: UserDaoHolder? = null
    @Volatile
    @JvmField
    var homeDaoCache: ReminderStore? = null

    @Volatile
    @JvmField
    var _notificationDao: SgtmUploader? = null
    @Volatile
    @JvmField
    var legalDaoCache: LegalConverterHolder? = null
    @Volatile
    @JvmField
    var _freeDayDao: LazyViewModel? = null
    @Volatile
    @JvmField
    var sharedHelperDaoCache: SharedHelper? = null

    @Volatile
    @JvmField
    var _screenContentDao: ScreenContentDaoHolder? = null

    @Volatile
    @JvmField
    var goalDaoCache: ContentDaoHolder? = null

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        // All deletes share one transaction. If any fails, setTransactionSuccessful is never
        // reached and endTransaction rolls every table back.
        try {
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
            // Runs on success and on failure. It commits or rolls back, then schedules the
            // invalidation refresh.
            endTransaction()
            // A FULL checkpoint moves write-ahead log contents into the main file before VACUUM.
            // The cursor is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. It is skipped when this call is nested in an
            // outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override val requiredTypeConverters: MutableMap<Class<*>, List<Class<*>>>
        get() {
            val typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> =
                HashMap()
            // Every DAO is listed with an empty list, so none declares a converter that must be
            // supplied when the database is built.
            typeConvertersMap.put(DiscoverItemStore::class.java, Collections.emptyList())
            typeConvertersMap.put(ContentDaoHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(DatabaseModule::class.java, Collections.emptyList())
            typeConvertersMap.put(GoalStore::class.java, Collections.emptyList())
            typeConvertersMap.put(DrinkGroupConverterHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(EmmFlowState::class.java, Collections.emptyList())
            typeConvertersMap.put(FreeDayDataAccess::class.java, Collections.emptyList())
            typeConvertersMap.put(ReminderStore::class.java, Collections.emptyList())
            typeConvertersMap.put(UserDaoHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(ScreenContentDaoHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(TaggedHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(LegalConverterHolder::class.java, Collections.emptyList())
            typeConvertersMap.put(SgtmUploader::class.java, Collections.emptyList())
            typeConvertersMap.put(LazyViewModel::class.java, Collections.emptyList())
            typeConvertersMap.put(SharedHelper::class.java, Collections.emptyList())
            typeConvertersMap.put(DataAdapter::class.java, Collections.emptyList())
            return typeConvertersMap
        }

    override fun getGoalDao(): ContentDaoHolder {
        // Double-checked locking. The unlocked volatile read avoids a monitor on every call, and
        // the second check inside the lock stops two threads from building two DAOs. Every getter
        // locks on this same instance.
        if (goalDaoCache != null) {
            return goalDaoCache!!
        } else {
            synchronized(this) {
                if (goalDaoCache == null) {
                    // All fields are set before the DAO is stored in the volatile cache, so other
                    // threads never see it half built.
                    val dao = ContentDaoHolder()
                    dao.converters = ModelAdapters()
                    dao.database = this
                    dao.insertionAdapter = UpsertAdapter(dao, this, 7)
                    dao.deletionAdapter = DeleteAdapter(this, 15)
                    goalDaoCache = dao
                }
                return goalDaoCache!!
            }
        }

    }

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

    override fun getStatusDao(): ReminderStore {
        if (homeDaoCache != null) {
            return homeDaoCache!!
        } else {
            synchronized(this) {
                if (homeDaoCache == null) {
                    homeDaoCache = ReminderStore(this)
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

    override fun getDrinkDao(): EmmFlowState {
        if (drinkDaoCache != null) {
            return drinkDaoCache!!
        } else {
            synchronized(this) {
                if (drinkDaoCache == null) {
                    drinkDaoCache = EmmFlowState(this)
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

    override fun getDatabaseModuleDao(): DatabaseModule {
        if (databaseModuleDaoCache != null) {
            return databaseModuleDaoCache!!
        } else {
            synchronized(this) {
                if (databaseModuleDaoCache == null) {
                    // Insertion and deletion adapters are wired here, before publication, because
                    // this DAO is built with a no-argument constructor.
                    val dao = DatabaseModule()
                    dao.database = this
                    dao.insertionAdapter = AttributeWrapper(this, 0)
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

    override fun getTaggedHolderDao(): TaggedHolder {
        if (taggedHolderDaoCache != null) {
            return taggedHolderDaoCache!!
        } else {
            synchronized(this) {
                if (taggedHolderDaoCache == null) {
                    taggedHolderDaoCache = TaggedHolder(this)
                }
                return taggedHolderDaoCache!!
            }
        }
    }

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

    override fun getNotificationDao(): SgtmUploader {
        if (_notificationDao != null) {
            return _notificationDao!!
        } else {
            synchronized(this) {
                if (_notificationDao == null) {
                    val dao = SgtmUploader()
                    dao.converters = ModelAdapters()
                    dao.database = this
                    dao.insertionAdapter = UpsertAdapter(dao, this, 5)
                    DeleteAdapter(this, 10)
                    _notificationDao = dao
                }
                return _notificationDao!!
            }
        }
    }

    override fun getSharedHelperDao(): SharedHelper {
        if (sharedHelperDaoCache != null) {
            return sharedHelperDaoCache!!
        } else {
            synchronized(this) {
                if (sharedHelperDaoCache == null) {
                    sharedHelperDaoCache = SharedHelper(this)
                }
                return sharedHelperDaoCache!!
            }
        }
    }



    override fun getConsumptionDao(): DiscoverItemStore {
        if (consumptionDaoCache != null) {
            return consumptionDaoCache!!
        } else {
            synchronized(this) {
                if (consumptionDaoCache == null) {
                    consumptionDaoCache = DiscoverItemStore(this)
                }
                return consumptionDaoCache!!
            }
        }
    }

    override fun getDrinkGroupDao(): DrinkGroupConverterHolder {
        if (drinkGroupDaoCache != null) {
            return drinkGroupDaoCache!!
        } else {
            synchronized(this) {
                if (drinkGroupDaoCache == null) {
                    drinkGroupDaoCache = DrinkGroupConverterHolder(this)
                }
                return drinkGroupDaoCache!!
            }
        }
    }


}
