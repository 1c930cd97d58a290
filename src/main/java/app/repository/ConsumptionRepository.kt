package app.repository

import com.galmevex.quasalia.data.AppDatabase

/**
 * Holds the API dispatcher and database that ConsumptionLoadFlow goes through.
 */
class ConsumptionRepository(
    val apiService: ApiDispatcher,
    val db: AppDatabase
)
