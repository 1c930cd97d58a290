/*
 * Reads the first preferences the store emits, copies them into a new mutable map wrapped in
 * PreferencesMap, and passes that map to setState.
 */
package app.rollout

import app.preferences.PreferencesMap
import java.util.Collections
import kotlinx.coroutines.flow.first

internal class PreferencesSnapshot(private val repository: PreferencesStore) {
    suspend fun snapshot() = repository.setState(
        PreferencesMap(
            Collections.unmodifiableMap(
                repository.store.data.first().preferencesMap,
            ).toMutableMap(),
            true,
        ),
    )
}
