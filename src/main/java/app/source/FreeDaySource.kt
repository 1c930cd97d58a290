package app.source

import com.galmevex.quasalia.data.models.FreeDay

/** The free days kept in the database of an earlier release. */
interface FreeDaySource {
    suspend fun load(): List<FreeDay>
}
