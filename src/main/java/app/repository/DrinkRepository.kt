/*
 * Keeps drink entries per epoch day in Room and turns them into Drink values by looking each one
 * up in the stored drink groups. Reads run DrinkQueryCallable on queries built in place, and
 * writes go through BatchWriteCallable and DeleteDayCallable inside transactions. Replacing a day
 * reads that day's entries, deletes them and then inserts the new drinks. Each write returns the
 * affected drinks paired with the entries' tracking ids.
 */
package app.repository

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import api.CmsApi
import app.articles.BatchWriteCallable
import app.articles.DeleteDayCallable
import app.articles.DrinkQueryCallable
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkEntry
import com.galmevex.quasalia.data.models.DrinkGroup
import kotlinx.coroutines.flow.Flow

class DrinkRepository(
    val settings: CmsApi,
    val db: AppDatabase
) {
    val entryDao = db.getDrinkDao()

    suspend fun loadAllEntries(): List<DrinkGroup> = db.getDrinkDao().getDrinkGroups()

    /**
     * The drink groups are loaded first so that each entry of the day can be resolved by toDrink.
     * The pairs keep the query's row order.
     */
    suspend fun getEntriesForDay(static: Long): List<Pair<String, Drink>> {
        val cached = entryDao.getDrinkGroups()
        // The second argument is the number of bind slots, which matches the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DrinkEntry WHERE epoch_day = ?", 1)
        query.bindLong(1, static)
        @Suppress("UNCHECKED_CAST")
        val entries = CoroutinesRoom.execute(
            entryDao.database as AppDatabase, false,
            CancellationSignal(),
            DrinkQueryCallable(entryDao, query, 0)
        ) as List<DrinkEntry>
        val drinkTrackingIds = entries.map { it.trackingId }
        // The stored amount is passed as toDrink's cumulative value, so each Drink carries its
        // entry's own amount.
        val drinks = entries.map { toDrink(cached, it, it.amount) }
        return drinkTrackingIds.zip(drinks)
    }

    /** The entries of the days from [startEpochDay] to [endEpochDay], again on each change. */
    @Suppress("UNCHECKED_CAST")
    fun drinkEntriesBetween(startEpochDay: Long, endEpochDay: Long): Flow<List<DrinkEntry>> {
        // BETWEEN includes both ends, so days 10 to 12 return the entries of three days.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DrinkEntry WHERE epoch_day BETWEEN ? AND ?", 2)
        query.bindLong(1, startEpochDay)
        query.bindLong(2, endEpochDay)
        // The flow watches the DrinkEntry table, so it runs the query again and emits after each
        // change to that table.
        return CoroutinesRoom.createFlow(entryDao.database as AppDatabase, false, arrayOf("DrinkEntry"), DrinkQueryCallable(entryDao, query, 2)) as Flow<List<DrinkEntry>>
    }

    suspend fun insertDrinks(
        static: Long,
        drinks: List<Drink>
    ): List<Pair<String, Drink>> {
        // A missing type, strength or quantity is stored as id 0.
        val freshEntries = drinks.map {
            DrinkEntry(
                static, it.type?.id ?: 0,
                it.strength?.id ?: 0, it.quantity?.id ?: 0,
                it.amount)
        }
        // All new entries are written in one transaction.
        CoroutinesRoom.execute(entryDao.database as AppDatabase, true, BatchWriteCallable(entryDao, freshEntries, 1))
        val newDrinks = freshEntries.map { it.trackingId }
        // The tracking ids come from the entries built above, in the same order as drinks.
        return newDrinks.zip(drinks)
    }

    suspend fun removeDrinksForDay(static: Long): List<Pair<String, Drink>> {
        // The entries are read before the delete, so the returned pairs describe exactly the rows
        // that are removed.
        val drinksForDay = getEntriesForDay(static)
        CoroutinesRoom.execute(entryDao.database as AppDatabase, true, DeleteDayCallable(entryDao, static))
        return drinksForDay
    }

    suspend fun replaceDrinksForDay(
        static: Long,
        drinks: List<Drink>
    ): DrinksReplacementResult {
        // Removal and insertion run as two separate transactions, with the removal first.
        val removed = removeDrinksForDay(static)
        val inserted = insertDrinks(static, drinks)
        return DrinksReplacementResult(removed, inserted)
    }

    companion object {
        // Type, strength and quantity are all looked up in the group that holds the entry's type.
        @JvmStatic
        fun toDrink(cached: List<DrinkGroup>, entry: DrinkEntry, cumulative: Int): Drink {
            // first throws NoSuchElementException when no group holds the type id, and so does the
            // quantity lookup below. A missing strength gives null instead. For example, an entry
            // with strength id 0 that matches no strength yields a Drink whose strength is null.
            val group = cached.first { group ->
                group.types.any { it.id == entry.typeId }
            }
            val drinkName = group.name
            val drinkIcon = group.iconId
            val type = group.types.first { it.id == entry.typeId }
            val strength = group.strengths.firstOrNull { it.id == entry.strengthId }
            val quantity = group.quantities.first { it.id == entry.quantityId }
            return Drink(
                groupName = drinkName,
                type = type,
                iconId = drinkIcon,
                amount = cumulative,
                strength = strength,
                quantity = quantity,
            )
        }
    }
}
