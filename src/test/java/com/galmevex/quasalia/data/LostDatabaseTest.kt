/*
 * Opens a second database through DatabaseFactory under the name "s6.c0" beside the default one,
 * built with a null name. It writes a goal, user data and a selected day into it through the usual
 * DAOs, then reads them back through ArticleDaoSource, StreakDaoSource and TypicalWeekDaoSource.
 * Those sources return untyped values, so the results are cast before checking. The empty goals
 * list in the main database shows the two are separate stores.
 */
package com.galmevex.quasalia.data

import android.app.Application
import app.data.dao.ArticleDaoSource
import app.data.dao.StreakDaoSource
import app.data.dao.TypicalWeekDaoSource
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import database.DatabaseFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An earlier release's database, opened by its own name beside the main one, read through the lost-data DAO sources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LostDatabaseTest {
    @Test
    fun lostDatabaseIsSeparateAndReadBySources() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val main = DatabaseFactory.build(context, null)
        val lost = DatabaseFactory.build(context, "s6.c0")
        lost.getUserDataDao().saveGoals(listOf(Goal(1, "Save money", true)))
        lost.getMigrationDao().save(UserData(deviceId = "old", userId = "u302", acceptedDays = listOf(9L)))
        lost.getStatusDao().saveDay(YourDay(3, "Wednesday", selected = true))

        // ArticleDaoSource hands back the goals saved in the second database.
        assertEquals(listOf(Goal(1, "Save money", true)), ArticleDaoSource(lost).loadArticles())
        assertEquals("u302", (StreakDaoSource(lost).loadStreak() as UserData).userId)
        assertEquals(listOf("Wednesday"), (TypicalWeekDaoSource(lost).loadTypicalWeek() as List<*>).map { (it as YourDay).name })
        // The goal went only into the second database, so the main one has none.
        assertTrue(main.getUserDataDao().getGoals().isEmpty())
        // Both databases are closed here because this class has no @After method.
        main.close()
        lost.close()
    }
}
