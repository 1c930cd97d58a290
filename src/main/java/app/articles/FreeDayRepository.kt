/*
 * Stores free days in the AppDatabase held in target and reads them back through its discover DAO.
 * extra keeps the api service passed in, and kind is always 1 in this class.
 */
package app.articles

import androidx.room.CoroutinesRoom
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.FreeDay

/**
 * The free days repository: the app case of the merged SharedHelper (its kind 1), moved into a
 * class of its own.
 */
class FreeDayRepository {
    @JvmField val kind: Int
    @JvmField val extra: Any?
    @JvmField val target: Any?

    constructor(apiService: Any?, db: AppDatabase) {
        kind = 1
        this.extra = apiService
        this.target = db
    }

    /**
     * A null list returns at once. Each day is written in its own transaction, one after another,
     * so a failure partway leaves the days before it stored.
     */
    suspend fun insertFreeDays(list: List<FreeDay>?) {
        if (list == null) {
            return
        }
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val day = iterator.next()
            val dao = (this.target as AppDatabase).getDiscoverDao()
            val call = FreeDayWriteCallable(dao, day, 0)
            CoroutinesRoom.execute(dao.database as AppDatabase, true, call)
        }
    }


    suspend fun queryFreeDays(): List<FreeDay> {
        return (this.target as AppDatabase).getDiscoverDao().loadAll()
    }

    companion object {
        @JvmStatic
        fun defaultFreeDays(): List<FreeDay> {
            return listOf(
                FreeDay("Monday"), FreeDay("Tuesday"),
                FreeDay("Wednesday"), FreeDay("Thursday"),
                FreeDay("Friday"), FreeDay("Saturday"),
                FreeDay("Sunday")
            )
        }
    }
}
