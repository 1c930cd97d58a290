/*
 * Room database contract in which each abstract getter supplies a data-access object;
 * AppDatabase_Impl implements them and caches each object, so repeated calls on one database
 * instance return the same object. Several getters share a return type: getDrinkDao and
 * getFreeDayDao both give a LazyViewModel, and getGoalDao and getScreenContentDao both give a
 * ScreenContentDaoHolder. The companion holds a chain of SchemaMigration steps, each from one
 * version to the next, covering versions 49 up to 63.
 */
package com.galmevex.quasalia.data

import androidx.room.RoomDatabase
import app.articles.ArticleDao
import app.articles.ConsumptionStore
import app.articles.DataAdapter
import app.articles.DayDaoHolder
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
import app.articles.UserDaoHolder
import app.data.SchemaMigration

abstract class AppDatabase : RoomDatabase() {
    abstract fun getDrinkGroupDao(): DrinkGroupDao
    abstract fun getGoalDao(): ScreenContentDaoHolder
    abstract fun getDrinkDao(): LazyViewModel
    abstract fun getUserDataDao(): GoalStore
    abstract fun getDatabaseModuleDao(): ConsumptionStore
    abstract fun getDiscoverDao(): FreeDayDataAccess
    abstract fun getTaggedHolderDao(): DiscoverStore
    abstract fun getDataAdapterDao(): DataAdapter
    abstract fun getFreeDayDao(): LazyViewModel
    abstract fun getMigrationDao(): UserDaoHolder
    abstract fun getScreenContentDao(): ScreenContentDaoHolder
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getSharedHelperDao(): PledgeHistoryStore
    abstract fun getLegalDao(): LegalConverterHolder
    abstract fun getConsumptionDao(): ScreenContentDao
    abstract fun getStatusDao(): DayDaoHolder
    abstract fun getDiaryDao(): ArticleDao
    abstract fun getOnboardScreenDao(): OnboardScreenRepository
    abstract fun getStatsDao(): DiscoverSectionDao
    companion object {

        /**
         * The first two arguments are the start and end version, always one apart; the third
         * argument rises from 0 to 13 in step with them.
         */
        @JvmField
        val MIGRATION_49_50 = SchemaMigration(49, 50, 0)

        @JvmField
        val MIGRATION_50_51 = SchemaMigration(50, 51, 1)

        @JvmField
        val MIGRATION_51_52 = SchemaMigration(51, 52, 2)

        @JvmField
        val MIGRATION_52_53 = SchemaMigration(52, 53, 3)

        @JvmField
        val MIGRATION_53_54 = SchemaMigration(53, 54, 4)

        @JvmField
        val MIGRATION_54_55 = SchemaMigration(54, 55, 5)

        @JvmField
        val MIGRATION_55_56 = SchemaMigration(55, 56, 6)

        @JvmField
        val MIGRATION_56_57 = SchemaMigration(56, 57, 7)

        @JvmField
        val MIGRATION_57_58 = SchemaMigration(57, 58, 8)

        @JvmField
        val MIGRATION_58_59 = SchemaMigration(58, 59, 9)

        @JvmField
        val MIGRATION_59_60 = SchemaMigration(59, 60, 10)

        @JvmField
        val MIGRATION_60_61 = SchemaMigration(60, 61, 11)

        @JvmField
        val MIGRATION_61_62 = SchemaMigration(61, 62, 12)

        /**
         * Last step of the chain, ending at 63; a later schema version needs one more step here,
         * or files at 63 have no migration path to it.
         */
        @JvmField
        val MIGRATION_62_63 = SchemaMigration(62, 63, 13)
    }
}
