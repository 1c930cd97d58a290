/*
 * Writes one value into a preferences map, or removes the key when the value is null, then passes
 * the whole map to the store's setState.
 */
package app.rollout

import app.preferences.PreferencesKey
import app.preferences.PreferencesMap

class PreferenceUpdate(
    private val value: Any?,
    private val key: PreferencesKey<Any>,
    private val repository: PreferencesStore,
) {
    fun update(preferences: PreferencesMap) {
        value?.let { preferences[key] = it } ?: preferences.remove(key)
        repository.setState(preferences)
    }
}
