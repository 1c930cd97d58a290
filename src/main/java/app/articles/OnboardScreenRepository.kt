package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.OnboardScreen
import java.util.concurrent.Callable

/** The OnboardScreen DAO (Room's OnboardScreenDao_Impl); OnboardScreenInsertCallable runs its writes. */
class OnboardScreenRepository(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val consumptionDao: Any? = ConsumptionDao(db, 6)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 11)

    suspend fun insert(screen: OnboardScreen) {
        CoroutinesRoom.execute(database as AppDatabase, true, OnboardScreenInsertCallable(this, screen, 0))
    }

    suspend fun delete(screen: OnboardScreen) {
        CoroutinesRoom.execute(database as AppDatabase, true, OnboardScreenInsertCallable(this, screen, 1))
    }

    suspend fun getScreens(): List<OnboardScreen> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM OnboardScreen", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            val cursor = query(database as AppDatabase, query, false, null)
            try {
                val c = listOf("id", "title", "description", "imageId", "imageUrl", "imageLabel", "buttonTitle", "buttonAction", "buttonStyle")
                    .map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<OnboardScreen>(cursor.count)
                while (cursor.moveToNext()) {
                    val t = (3..8).map { if (cursor.isNull(c[it])) null else cursor.getString(c[it]) }
                    result.add(OnboardScreen(cursor.getInt(c[0]), cursor.getString(c[1]), cursor.getString(c[2]), t[0], t[1], t[2], t[3], t[4], t[5]))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
