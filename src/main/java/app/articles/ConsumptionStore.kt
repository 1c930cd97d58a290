/*
 * Reads and writes Consumption rows through Room's coroutine helpers: each method builds a
 * callable or an acquired query and hands it to CoroutinesRoom.execute on the AppDatabase in
 * database. The three adapter fields are set from outside. database must hold an AppDatabase
 * before any call, because every method casts it.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Consumption

/** The Consumption DAO: the Room case of the merged DatabaseModule, moved into a class of its own. */
class ConsumptionStore {
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null
    @JvmField var deletionAdapter: Any? = null

    /**
     * The true argument runs the write inside a Room transaction; reads pass false and a
     * CancellationSignal instead.
     */
    suspend fun save(consumption: Consumption) {
        CoroutinesRoom.execute(database as AppDatabase, true, ConsumptionWriteCallable(this, consumption, 0))
    }

    suspend fun delete(consumption: Consumption) {
        CoroutinesRoom.execute(database as AppDatabase, true, ConsumptionWriteCallable(this, consumption, 1))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllConsumptions(): List<Consumption> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Consumption", 0)
        val cancellationSignal = CancellationSignal()
        val consumptionQueryCallable = ConsumptionQueryCallable(this, query, 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, cancellationSignal, consumptionQueryCallable) as List<Consumption>
    }

    /** The row for [gender] whose age range holds [age], or null when there is none. */
    suspend fun getConsumption(gender: String, age: Int): Consumption? {
        // The age is bound to both range checks, so both bounds are inclusive: for age 30, a row
        // with ageMin 18 and ageMax 30 matches. LIMIT 1 keeps only the first match where ranges
        // overlap.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Consumption WHERE gender = ? AND ageMin <= ? AND ageMax >= ? LIMIT 1", 3)
        query.bindString(1, gender)
        query.bindLong(2, age.toLong())
        query.bindLong(3, age.toLong())
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), ConsumptionQueryCallable(this, query, 1)) as Consumption?
    }
}
