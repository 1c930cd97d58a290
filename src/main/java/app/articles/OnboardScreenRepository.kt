package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.OnboardScreen
import java.util.concurrent.Callable

/** The OnboardScreen DAO (Room's OnboardScreenDao_Impl), in the form of the DAOs beside it. */
class OnboardScreenRepository(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val consumptionDao: Any? = OnboardScreenInsertAdapter(db)
    @JvmField val deleteAdapter: Any? = OnboardScreenDeleteAdapter(db)

    suspend fun getScreens(): List<OnboardScreen> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM OnboardScreen", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            val cursor = query(database, query, false, null)
            try {
                val c = listOf("id", "title", "description", "imageId", "imageUrl", "imageLabel", "buttonTitle",
                    "buttonAction", "buttonStyle").map { getColumnIndexOrThrow(cursor, it) }
                fun text(i: Int) = if (cursor.isNull(c[i])) null else cursor.getString(c[i])
                val result = ArrayList<OnboardScreen>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(OnboardScreen(cursor.getInt(c[0]), cursor.getString(c[1]), cursor.getString(c[2]), text(3),
                        text(4), text(5), text(6), text(7), text(8)))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}

class OnboardScreenInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<OnboardScreen>(db) {
    override fun createQuery() = "INSERT OR REPLACE INTO `OnboardScreen` (`id`,`title`,`description`,`imageId`," +
        "`imageUrl`,`imageLabel`,`buttonTitle`,`buttonAction`,`buttonStyle`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: OnboardScreen) {
        statement.bindLong(1, entity.id.toLong())
        listOf(entity.title, entity.description, entity.imageId, entity.imageUrl, entity.imageLabel,
            entity.buttonTitle, entity.buttonAction, entity.buttonStyle).forEachIndexed { i, value ->
            if (value == null) statement.bindNull(i + 2) else statement.bindString(i + 2, value)
        }
    }
}

class OnboardScreenDeleteAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<OnboardScreen>(db) {
    override fun createQuery() = "DELETE FROM `OnboardScreen` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: OnboardScreen) {
        statement.bindLong(1, entity.id.toLong())
    }
}
