/*
 * Checks that the database built by DatabaseFactory with a null second argument stores and returns
 * each entity the app keeps, through the DAO getters on that database. Each test writes rows
 * through one DAO and reads them back, often through another, and asserts what replaces, what
 * deletes and what stays unset. Every test gets a fresh database from the property initialiser,
 * and close() shuts it after each test.
 */
package com.galmevex.quasalia.data

import android.app.Application
import androidx.room.CoroutinesRoom
import app.articles.FreeDayRepository
import app.articles.YourDayTask
import org.robolectric.RuntimeEnvironment
import com.galmevex.quasalia.data.models.Consumption
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkEntry
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import database.DatabaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's database, opened through its own factory, written and read back through its DAOs and callables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val db = DatabaseFactory.build(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = db.close()

    @Test
    fun userDataIsSavedUpdatedAndObserved() = runBlocking {
        val dao = db.getMigrationDao()
        val emissions = Channel<UserData?>(Channel.UNLIMITED)
        // The channel is unlimited, so the collector never suspends on send. Emissions queue up
        // until the test receives them.
        val observer = launch(Dispatchers.IO) { dao.userDataFlow().collect { emissions.send(it) } }
        // The flow's first emission comes before anything is saved, so it must be null.
        assertNull(emissions.receive())
        val user = UserData(deviceId = "d1", userId = "u1", acceptedDays = listOf(3L, 4L), age = 30)
        dao.save(user)
        // The timeout makes a missing emission fail the test after five seconds instead of
        // blocking runBlocking forever.
        assertEquals("u1", withTimeout(5000) { emissions.receive() }?.userId)
        // The observer is cancelled before the update, so later emissions neither pile up nor keep
        // runBlocking waiting for its child job.
        observer.cancel()
        user.remindersHour = 20
        // update returns the number of rows changed: one, because the row saved above has the same
        // key.
        assertEquals(1, dao.update(user))
        val stored = dao.userDataFlow().first()!!
        assertEquals(listOf(3L, 4L), stored.acceptedDays)
        assertEquals(20, stored.remindersHour)
        assertEquals(30, stored.age)
        // weeklyUnits was never set, so it must still read back as null after save and update.
        assertNull(stored.weeklyUnits)
    }

    @Test
    fun freeDaysGoalsAndConsumptionsRoundTrip() = runBlocking {
        val freeDays = db.getDiscoverDao()
        freeDays.insert(FreeDay("Monday", true))
        freeDays.insert(FreeDay("Monday", false))
        freeDays.insert(FreeDay("Friday"))
        // Inserting "Monday" twice leaves only the second row, so a repeated day replaces the
        // earlier one. Sorting descending puts "Monday" before "Friday", which fixes the order
        // being compared.
        assertEquals(listOf(FreeDay("Monday", false), FreeDay("Friday")), freeDays.loadAll().sortedByDescending { it.day })
        freeDays.delete(FreeDay("Friday"))
        assertEquals(1, freeDays.loadAll().size)
        val repository = FreeDayRepository(null, db)
        // A null list must not throw. The count below is checked only after the defaults are also
        // inserted.
        repository.insertFreeDays(null)
        repository.insertFreeDays(FreeDayRepository.defaultFreeDays())
        assertEquals(7, repository.queryFreeDays().size)

        val goals = db.getUserDataDao()
        goals.saveGoals(listOf(Goal(0, "Sleep better", true), Goal(-2, "Mine", true, true)))
        // Deleting by a Goal built from the id -2 alone removes the saved "Mine" goal, so deletion
        // matches the key and not the other fields.
        goals.deleteGoals(listOf(Goal(-2)))
        assertEquals(listOf(Goal(0, "Sleep better", true)), goals.getGoals())

        val consumptions = db.getDatabaseModuleDao()
        val row = Consumption(1, "female", 18, 24, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9.5f)
        consumptions.save(row)
        assertEquals(listOf(row), consumptions.getAllConsumptions())
        // Looking up by "female" and 24 finds the row built with 18 and 24, while 25 finds
        // nothing.
        assertEquals(row, consumptions.getConsumption("female", 24))
        assertNull(consumptions.getConsumption("female", 25))
        consumptions.delete(row)
        assertTrue(consumptions.getAllConsumptions().isEmpty())
    }

    @Test
    fun yourDaysAreSavedUpdatedAndReadInOrder() = runBlocking {
        val dao = db.getStatusDao()
        dao.saveDay(YourDay(1, "Monday"))
        dao.saveDay(YourDay(2, "Tuesday", selected = true))
        // The two days come back in the order of their first field, 1 then 2.
        assertEquals(listOf("Monday", "Tuesday"), dao.loadAllDays().map { it.name })
        assertTrue(dao.loadAllDays()[1].selected)
        // CoroutinesRoom.execute runs YourDayTask on the database with its second argument true.
        // The test then expects day 1 to be selected as well.
        CoroutinesRoom.execute(db, true, YourDayTask(dao, YourDay(1, "Monday", selected = true), 1))
        assertEquals(listOf(true, true), dao.loadAllDays().map { it.selected })
    }

    @Test
    fun diaryStatusesDrinkGroupsAndDrinkEntries() = runBlocking {
        val statuses = db.getDataAdapterDao()
        assertFalse(statuses.exists(19000))
        statuses.save(DrinkDiaryDailyStatus(19000, DiaryDailyStatus.HAD_A_DRINK))
        // A second status saved for the same day 19000 replaces the first. getAll then holds only
        // DRINK_FREE_DAY.
        statuses.save(DrinkDiaryDailyStatus(19000, DiaryDailyStatus.DRINK_FREE_DAY))
        assertTrue(statuses.exists(19000))
        assertEquals(listOf(DrinkDiaryDailyStatus(19000, DiaryDailyStatus.DRINK_FREE_DAY)), statuses.getAll())

        val group = DrinkGroup(1, "Beer", "icon_beer", listOf(DrinkSubtype(3, "Lager")),
            listOf(DrinkStrength(1, "Regular", 5f, 0.5f, 1f)), listOf(DrinkQuantity(2, "Pint", 568f, 4f)))
        db.getDrinkGroupDao().saveAll(listOf(group))
        // The group is saved through one DAO and read through another. It must come back equal,
        // nested subtype, strength and quantity lists included.
        assertEquals(listOf(group), db.getDrinkDao().getDrinkGroups())

        val entries = db.getDrinkDao()
        val ids = entries.insertReturningIds(listOf(DrinkEntry(19000, 1, 2, 3, 2), DrinkEntry(19001, 1, 1, 1, 1)))
        // Inserting two entries must return two distinct generated ids.
        assertEquals(2, ids.toSet().size)
        entries.insertAll(listOf(DrinkEntry(19001, 4, 1, 1, 1, "t-1")))
        // Day 19001 holds two entries, one from each insert call. The first one returned has
        // amount 1.
        assertEquals(listOf(2, 1), entries.getEntriesForDay(19001).map { it.amount }.let { listOf(it.size, it.first()) })
        // deleteDay removes every entry of day 19001, leaving only the entry for 19000.
        entries.deleteDay(19001)
        assertEquals(listOf(19000L), entries.getEntries().map { it.epochDay })
    }
}
