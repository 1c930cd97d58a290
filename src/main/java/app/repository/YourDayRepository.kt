/*
 * Stores the user's typical week in Room, one YourDay per weekday, and changes the drinks on each
 * day. Day edits go through updateDrinkAmount, which drops drinks whose amount is no longer
 * positive and then saves through saveDays. saveDays in turn empties the drinks of unselected days
 * and upserts the list in one write transaction.
 */
package app.repository

import android.os.CancellationSignal
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.YourDay
import kotlinx.coroutines.flow.flow
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.articles.UpsertAdapter
import app.articles.YourDayQuery

class YourDayRepository(
    val db: AppDatabase,
) {

    suspend fun seedWeek() {
        val yourDayDao = db.getStatusDao()
        // Ids 1 to 7 run from Monday to Sunday, and findNextSelected compares these ids
        // numerically.
        yourDayDao.saveDay(YourDay(1, "Monday"))
        yourDayDao.saveDay(YourDay(2, "Tuesday"))
        yourDayDao.saveDay(YourDay(3, "Wednesday"))
        yourDayDao.saveDay(YourDay(4, "Thursday"))
        yourDayDao.saveDay(YourDay(5, "Friday"))
        yourDayDao.saveDay(YourDay(6, "Saturday"))
        yourDayDao.saveDay(YourDay(7, "Sunday"))
    }

    suspend fun loadAll() = db.getStatusDao().loadAllDays()

    suspend fun saveDays(days: List<YourDay>?) {
        // Days that are not selected lose their drinks before anything is stored.
        days?.map {
            if (!it.selected) {
                it.drinks = emptyList()
            }
        }
        if (days == null) return
        val yourDayDao = db.getStatusDao()
        CoroutinesRoom.execute(yourDayDao.database as AppDatabase, true) { (yourDayDao.upsertAdapter as UpsertAdapter).insert(days) }
    }

    suspend fun findNextSelected(id: Int): YourDay? {
        val yourDayDao = db.getStatusDao()
        // Yields a selected day whose id is above the given one, or null if there is none.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM YourDay WHERE id > ? AND selected = 1 LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        return CoroutinesRoom.execute(yourDayDao.database as AppDatabase, false, CancellationSignal(), YourDayQuery(yourDayDao, query, 0)) as YourDay?
    }

    /** The stored day [id] of the typical week. */
    fun loadYourDay(id: Int) = flow { emit(loadAll().first { it.id == id }) }

    /** One more drink of [group] (its first type, strength and quantity) on [day], stored. */
    suspend fun addDrinkGroup(day: YourDay, group: DrinkGroup): YourDay {
        val drink = Drink(group.name, group.types.firstOrNull(), group.iconId, 0, group.strengths.firstOrNull(), group.quantities.firstOrNull())
        if (drink !in day.drinks) day.drinks = day.drinks + drink
        return updateDrinkAmount(day, drink, 1)
    }

    /** Changes the amount of [drink] on [day] by [change]; a drink at 0 leaves the day, which is stored. */
    suspend fun updateDrinkAmount(day: YourDay, drink: Drink, change: Int): YourDay {
        // For a drink at amount 1 and a change of -1, the amount reaches 0 and the filter below
        // removes it.
        day.drinks.find { it == drink }?.let { it.amount += change }
        day.drinks = day.drinks.filter { it.amount > 0 }
        saveDays(listOf(day))
        return day
    }
}
