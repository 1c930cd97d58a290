/*
 * Stores DrinkDiaryDailyStatus rows. save runs DatabaseQueryTask with operation 7 on Room's
 * transaction path, and the reads run DiaryStatusQueryCallable, whose kind picks a list (0) or a
 * Boolean (1). The companion turns a DiaryDailyStatus into the text stored in its column.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus

/** The DrinkDiaryDailyStatus DAO (Room's DrinkDiaryDailyStatusDao_Impl), in the form of the DAOs beside it. */
class DataAdapter(db: AppDatabase) {
    @JvmField val first: Any? = db
    @JvmField val database: Any? = db
    /**
     * Case 2 of the shared UpsertAdapter; DiscoverSectionDao uses case 1 and ArticleDao case 0.
     */
    @JvmField val second: Any? = UpsertAdapter(this, db, 2)

    suspend fun save(status: DrinkDiaryDailyStatus) {
        CoroutinesRoom.execute(database as AppDatabase, true, DatabaseQueryTask(this, 7, status))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<DrinkDiaryDailyStatus> {
        // Ascending by epochDay, so the list runs from the earliest day.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DrinkDiaryDailyStatus ORDER BY epochDay", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DiaryStatusQueryCallable(this, query, 0)) as List<DrinkDiaryDailyStatus>
    }

    /** Whether a status is stored for [epochDay]. */
    suspend fun exists(epochDay: Long): Boolean {
        // EXISTS yields 1 or 0, which the callable returns as a Boolean: true once any row has
        // that day.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM DrinkDiaryDailyStatus WHERE epochDay = ?)", 1)
        query.bindLong(1, epochDay)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DiaryStatusQueryCallable(this, query, 1)) as Boolean
    }

    companion object {
        /** Room's enum-to-text converter for the dayStatus column. */
        @JvmStatic
        fun diaryStatusToString(dao: DataAdapter, status: DiaryDailyStatus): String =
            when (DiaryStatusOrdinalMap.`$SwitchMap$com$phe$quasalia$data$models$DiaryDailyStatus`[status.ordinal]) {
                // Cases 1 to 3 come from the table indexed by the status's ordinal. Any status the
                // table maps elsewhere throws IllegalArgumentException naming it.
                1 -> "NOT_ENTERED"
                2 -> "DRINK_FREE_DAY"
                3 -> "HAD_A_DRINK"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $status")
            }
    }
}
