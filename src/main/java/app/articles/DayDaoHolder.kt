/*
 * Stores YourDay rows: saveDay writes one day through YourDayTask on Room's transaction path, and
 * loadAllDays reads every row through YourDayQuery.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.YourDay as DayModel

/** The YourDay DAO: the Room case of the merged ReminderStore, moved into a class of its own. */
class DayDaoHolder {
    @JvmField val modelAdapters: Any?
    @JvmField val database: Any?
    @JvmField val upsertAdapter: Any?
    @JvmField val itemDao: Any?

    constructor(database: AppDatabase) {
        modelAdapters = ModelAdapters()
        this.database = database
        upsertAdapter = UpsertAdapter(this, database, 9)
        DeleteAdapter(database, 16)
        // ItemDao takes case 4 and UpsertAdapter case 9, and both receive this DAO.
        itemDao = ItemDao(this, database, 4)
    }

    /**
     * Operation 0 of YourDayTask. Its result becomes saveDay's result, since the body is an
     * expression.
     */
    suspend fun saveDay(day: DayModel) =
        CoroutinesRoom.execute(
            database as AppDatabase, true,
            YourDayTask(this, day, 0)
        )

    suspend fun loadAllDays(): List<DayModel> {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM YourDay", 0)

        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(
            database as AppDatabase, false,
            CancellationSignal(),
            YourDayQuery(this, query, 1)
        ) as List<DayModel>
    }
}
