package app.repository

import android.os.CancellationSignal
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.YourDay
import G0.g_2
import G0.v_2
import app.articles.YourDayQuery
import app.tasks2.DatabaseQueryTask

class YourDayRepository(
    val db: AppDatabase,
) {

    suspend fun seedWeek() {
        val yourDayDao = db.getStatusDao()
        // Ids 1 to 7 run from Monday to Sunday. findNextSelected compares against these ids.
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
        // Clears drinks on unselected days in place, changing the caller's objects. A null list
        // writes nothing.
        days?.map {
            if (!it.selected) {
                it.drinks = emptyList()
            }
        }
        if (days == null) return
        val yourDayDao = db.getStatusDao()
        g_2.b(yourDayDao.database, DatabaseQueryTask(yourDayDao, 16, days))
    }

    suspend fun findNextSelected(id: Int): YourDay? {
        val yourDayDao = db.getStatusDao()
        // Returns a selected day with a higher id, or null if there is none. It never wraps back
        // to 1.
        val query = v_2.a(1, "SELECT * FROM YourDay WHERE id > ? AND selected = 1 LIMIT 1")
        query.N(id.toLong(), 1)
        return g_2.a(yourDayDao.database, CancellationSignal(), YourDayQuery(yourDayDao, query, 0))
    }
}
