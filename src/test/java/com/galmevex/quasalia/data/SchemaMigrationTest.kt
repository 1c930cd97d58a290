/*
 * Builds a database file at schema 49 with a plain SQLite open helper, seeds it with a user and a
 * free day, then opens the same file through DatabaseFactory so the migrations carry it to 63. It
 * then checks that the rows survive with their fields converted or defaulted. A second test runs
 * two column-adding migration steps twice on a bare UserData table and checks that each column
 * ends up there once. The order of steps matters: the old helper must create and close the file
 * before DatabaseFactory opens the same name. Robolectric runs with a plain Application.
 */
package com.galmevex.quasalia.data

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.db.AppDatabaseOpenDelegate
import com.galmevex.quasalia.data.models.FreeDay
import database.DatabaseFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An install at schema 49 is upgraded to the current schema through SchemaMigration and keeps its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemaMigrationTest {
    @Test
    fun upgradeFrom49KeepsData() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Callback(49) is the version SQLite stores in the new file; onCreate runs because the
        // file does not exist yet.
        val v49 = object : SupportSQLiteOpenHelper.Callback(49) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Starts from every current table, then replaces the ones that differ at 49, so
                // the migrations see the older shape.
                AppDatabaseOpenDelegate.createTables(db)
                // Tables and columns that the migrations 49 to 63 add are taken away again.
                listOf("Legal", "ArticleV2", "ScreenContentV2", "PledgeHistory", "DrinkDiaryDailyStatus", "DrinkEntry", "UserData", "Article")
                    .forEach { db.execSQL("DROP TABLE `$it`") }
                // UserData in its 49 shape has twelve columns; remindersMinute and weeklyCosts,
                // which the test reads later, are not among them, so the migrations must add them.
                db.execSQL("CREATE TABLE `UserData` (`deviceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `gender` TEXT, `age` INTEGER, `acceptedDays` TEXT NOT NULL, `remindersHour` INTEGER, `weeklyCalories` INTEGER, `weeklyUnits` REAL, `applicationStartTimestamp` INTEGER NOT NULL, `remindersTurnOn` INTEGER NOT NULL, `showThisWeekInfo` INTEGER NOT NULL, `onbordingCompleted` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))")
                db.execSQL("CREATE TABLE `Article` (`id` INTEGER NOT NULL, `header` TEXT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `imageId` TEXT, `imageUrl` TEXT, `imageLabel` TEXT, `items` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Positional insert in column order: '[5,6]' is acceptedDays as JSON text, 21 is
                // remindersHour, weeklyCalories is NULL, 12.5 is weeklyUnits, 1000 is
                // applicationStartTimestamp, and the last three flags are 1, 0, 1.
                db.execSQL("INSERT INTO UserData VALUES ('d1', 'u1', 'male', 40, '[5,6]', 21, NULL, 12.5, 1000, 1, 0, 1)")
                // FreeDay keeps its current shape; the second value, 1, is expected to read back
                // as true.
                db.execSQL("INSERT INTO FreeDay VALUES ('Sunday', 1)")
            }

            // Stays empty because the file is created fresh at 49, so no upgrade ever reaches this
            // helper.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // Reading writableDatabase forces onCreate to run, and close releases the file before the
        // database under test opens it.
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("old.db").callback(v49).build()
        ).apply { writableDatabase; close() }

        // Same file name at version 49, so the migrations up to 63 run when this database is
        // opened.
        val db = DatabaseFactory.build(context, "old.db")
        // first() takes the flow's first emission; !! fails the test if the migrated table has no
        // user.
        val user = db.getMigrationDao().userDataFlow().first()!!
        // The text '[5,6]' is read back as a list of Long.
        assertEquals(listOf(5L, 6L), user.acceptedDays)
        assertEquals(21, user.remindersHour)
        // There was no remindersMinute column at 49, so the 0 is what the added column gives old
        // rows.
        assertEquals(0, user.remindersMinute)
        // weeklyCosts, added by a migration, stays null for the old row.
        assertNull(user.weeklyCosts)
        // The stored 1 reads as true.
        assertTrue(user.onbordingCompleted)
        assertEquals(listOf(FreeDay("Sunday", true)), db.getDiscoverDao().loadAll())
        // After migration the file must record version 63.
        assertEquals(63, db.openHelper.readableDatabase.version)
        db.close()
    }

    @Test
    fun columnStepsRunTwiceWithoutFailing() {
        // An unnamed, in-memory database at version 1 whose UserData holds only deviceId.
        val db = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE UserData (deviceId TEXT)")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        ).writableDatabase
        // A second run of an ADD COLUMN step finds the column there; the step logs it and goes on.
        repeat(2) { AppDatabase.MIGRATION_55_56.migrate(db); AppDatabase.MIGRATION_56_57.migrate(db) }
        val columns = db.query("PRAGMA table_info(UserData)").use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }
        // Each added column appears exactly once after two runs, in the order the steps add them:
        // weeklyCosts from 55_56, dailyStatus from 56_57.
        assertEquals(listOf("deviceId", "weeklyCosts", "dailyStatus"), columns)
        db.close()
    }
}
