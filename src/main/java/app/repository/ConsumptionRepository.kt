/*
 * Holds the API client and database that ConsumptionLoadFlow reads through.
 */
package app.repository

import api.CmsApi
import com.galmevex.quasalia.data.AppDatabase

class ConsumptionRepository(
    val apiService: CmsApi,
    val db: AppDatabase
)
