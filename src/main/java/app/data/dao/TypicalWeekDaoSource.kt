/*
 * Supplies the typical-week loader's result by loading every stored day through the status DAO.
 */
package app.data.dao

import app.data.repository.TypicalWeekLoader
import com.galmevex.quasalia.data.AppDatabase

class TypicalWeekDaoSource(val database: AppDatabase) : TypicalWeekLoader {
    override suspend fun loadTypicalWeek(): Any? {
        return database.getStatusDao().loadAllDays()
    }
}
