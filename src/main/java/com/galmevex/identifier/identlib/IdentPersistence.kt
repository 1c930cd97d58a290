/*
 * Keeps the shared UUID in memory and in private SharedPreferences, loading it once at
 * construction; an empty string means no UUID is set yet.
 */
package com.galmevex.identifier.identlib

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import java.util.UUID

class IdentPersistence(context: Context) {
    companion object {
        const val SHARED_PREFS_NAME = "com.galmevex.identifier.identlib.sharedprefs"
        const val SHARED_PREF_KEY_UUID = "shared_pref_key_uuid"
    }

    var id = ""
    private val sharedPrefs: SharedPreferences

    init {
        sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        // A missing key and a stored null both become the empty string, which hasUUIDSet treats as
        // unset.
        id = sharedPrefs.getString(SHARED_PREF_KEY_UUID, "") ?: ""
    }

    internal fun generateAndPersistOwnUUID() {
        Log.d("Persist", "Generating own ID")
        val uuid = UUID.randomUUID().toString()
        persistUUID(uuid)
    }

    internal fun getUUID(): String {
        return id
    }

    internal fun hasUUIDSet(): Boolean {
        return id.isNotEmpty()
    }

    internal fun persistUUID(uuid: String) {
        Log.d("Persist", "ID: $uuid")
        id = uuid
        // apply writes to disk asynchronously, while the in-memory id is already updated for
        // immediate reads.
        sharedPrefs.edit().putString(SHARED_PREF_KEY_UUID, uuid).apply()
    }
}
