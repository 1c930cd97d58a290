/*
 * Keeps a set of typed Bundle values in shared preferences as a JSON array under one key, and also
 * serves as a holder built in other ways: for fragment permission requests, for a proto message
 * with its context, and for an emoji table read from a byte buffer. Each constructor fills the
 * same four untyped fields with different objects, so a method works only on an instance from the
 * matching constructor. The permission checks need the fragment constructor, while loadBundle and
 * saveBundle need the storage-and-key one. loadBundle parses the stored array once into
 * cachedBundle and hands out copies; saveBundle rewrites the preference and replaces the cache, so
 * the two stay in step without rereading storage.
 */
package app.articles

import android.app.AlarmManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import androidx.datastore.preferences.protobuf.v0_2
import androidx.datastore.preferences.protobuf.x0_2
import app.compat.ContextColors
import app.data.ModelAdapters
import app.datastore.ProtoContext
import app.emoji.MetadataTable
import app.emojitext.EmojiGlyph
import app.emojitext.EmojiTrie
import app.fragment.FragmentHost
import app.fragment.PermissionRequester
import app.imageutil.RoomExecutor
import app.imageutil.RoomSqlQuery
import app.profile.Checks
import app.result.ResultContract
import app.diary.PermissionResultCallback
import app.summary.ModuleProvider
import app.tasks2.AppMeasurementContext
import app.tasks2.ConfigFlags
import app.tasks2.PreferencesStorage
import app.validation.Requirements
import com.google.android.gms.internal.measurement.V3_2
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.YourDay as DayModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.Arrays

class ReminderStore {
    /**
     * Holds the first result launcher, an empty string, the emoji char array, or the fallback
     * empty Bundle, depending on the constructor used.
     */
    val emptyBundle: Any?
    var prefsHolder: Any? = null
    /**
     * Holds the fragment, the schema, the metadata table, or the preference key that loadBundle
     * and saveBundle cast to String.
     */
    val source: Any?
    var cachedBundle: Any? = null

    constructor(fragment: FragmentHost) {
        source = fragment

        // The two registrations differ only in the index 0 or 1 given to both the callback and the
        // contract; ensureNotificationPermission launches only the first.
        emptyBundle = fragment.registerForActivityResult(
            PermissionResultCallback(this, 0),
            ResultContract(0)
        )

        cachedBundle = fragment.registerForActivityResult(
            PermissionResultCallback(this, 1),
            ResultContract(1)
        )

        prefsHolder = ModuleProvider(0)
    }

    fun ensureNotificationPermission(): Boolean {
        // Only valid on an instance from the fragment constructor, since source must be a
        // FragmentHost.
        val ctx = (source as FragmentHost).requireContext()

        val hasNotificationPerm =
            ContextColors.checkSelfPermission(ctx, "android.permission.POST_NOTIFICATIONS") == 0

        val hasExactAlarmPerm = hasExactAlarmPermission()

        // Returns false whenever either check fails, after launching the request; the answer
        // arrives later through the callback registered in the constructor, so callers must not
        // treat false as a denial.
        if (!hasNotificationPerm || !hasExactAlarmPerm) {
            (emptyBundle as PermissionRequester)
                .launch(arrayOf("android.permission.POST_NOTIFICATIONS"))

            return false
        }

        return true
    }


    fun hasExactAlarmPermission(): Boolean {
        val alarmManager =
            ContextColors.getSystemService(
                (source as FragmentHost).requireContext(),
                AlarmManager::class.java
            )!! as AlarmManager

        // Exact alarms need a runtime grant only from API 31 on; older releases report true
        // without asking the AlarmManager.
        return if (Build.VERSION.SDK_INT >= 31) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }


    fun loadBundle(): Bundle {
        // Storage is read only while nothing is cached, so later calls reuse the parsed result
        // until saveBundle replaces it.
        if (cachedBundle == null) {
            val holder = prefsHolder as PreferencesStorage
            // A missing preference gives null, which skips parsing and leads to the empty fallback
            // below.
            val stored = holder.preferences().getString(source as String, null)

            if (stored != null) {
                try {
                    val root = JSONArray(stored)
                    val bundle = Bundle()

                    // Each entry holds a name ("n"), a type tag ("t") and the value as text ("v")
                    for (i in 0 until root.length()) {
                        // This outer try covers reading the entry and its name and tag, so one
                        // malformed entry is dropped and logged while the rest still load.
                        try {
                            val obj = root.getJSONObject(i)
                            val name = obj.getString("n")
                            val type = obj.getString("t")

                            // This inner try covers parsing the value; for example a "l" entry
                            // with v "abc" throws NumberFormatException, and only that key is
                            // skipped.
                            try {
                                when (type) {
                                    "s" -> bundle.putString(name, obj.getString("v"))
                                    "d" -> bundle.putDouble(name, obj.getString("v").toDouble())
                                    "l" -> bundle.putLong(name, obj.getString("v").toLong())
                                    "la" -> {
                                        V3_2.a()
                                        // With array support switched off, "la" and "ia" entries
                                        // are skipped without any log, unlike unknown tags.
                                        if ((holder.measurement as AppMeasurementContext).config.isEnabled(
                                                null,
                                                ConfigFlags.SUPPORT_ARRAY_VALUES
                                            )
                                        ) {
                                            // The stored text comes from Arrays.toString, such as
                                            // "[1, 2, 3]", which also parses as a JSON array.
                                            val arr = JSONArray(obj.getString("v"))
                                            val values = LongArray(arr.length())

                                            for (j in values.indices) {
                                                // optLong gives 0 for a slot that is not a number
                                                // instead of throwing, so a bad element becomes 0
                                                // rather than dropping the array.
                                                values[j] = arr.optLong(j)
                                            }

                                            bundle.putLongArray(name, values)
                                        }
                                    }
                                    "ia" -> {
                                        V3_2.a()
                                        if ((holder.measurement as AppMeasurementContext).config.isEnabled(
                                                null,
                                                ConfigFlags.SUPPORT_ARRAY_VALUES
                                            )
                                        ) {
                                            val arr = JSONArray(obj.getString("v"))
                                            val values = IntArray(arr.length())

                                            for (j in values.indices) {
                                                values[j] = arr.optInt(j)
                                            }

                                            bundle.putIntArray(name, values)
                                        }
                                    }
                                    else -> {
                                        holder.logger().error.logValue(
                                            type,
                                            "Unrecognized persisted bundle type. Type"
                                        )
                                    }
                                }
                            } catch (e: JSONException) {
                                holder.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                            } catch (e: NumberFormatException) {
                                holder.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                            }
                        } catch (e: JSONException) {
                            holder.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            holder.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }

                    // Reached only when the outer array parsed, even if every entry was dropped,
                    // so a corrupt entry never empties the whole cache.
                    cachedBundle = bundle
                } catch (e: JSONException) {
                    // A top-level parse failure leaves cachedBundle null, so the empty fallback
                    // below applies.
                    holder.logger().error.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }

            if (cachedBundle == null) {
                // emptyBundle is a Bundle only from the storage-and-key constructor; the cast on
                // the next line relies on that.
                cachedBundle = emptyBundle
            }
        }

        val result = cachedBundle as Bundle
        Checks.checkNotNull(result)
        // A fresh Bundle is returned so callers can add or remove keys without changing the cached
        // one.
        return Bundle(result)
    }

    fun saveBundle(bundle: Bundle?) {

        // The argument is copied, so the caller's later changes do not leak into the cache stored
        // at the end.
        val safeBundle = if (bundle == null) Bundle() else Bundle(bundle)

        val holder = prefsHolder as PreferencesStorage
        val editor = holder.preferences().edit()

        // An empty or null bundle deletes the key rather than storing "[]", and the next load then
        // falls back to the empty Bundle.
        if (safeBundle.size() == 0) {
            editor.remove(source as String)
        } else {
            val root = JSONArray()

            for (key in safeBundle.keySet()) {
                // Keys mapped to null are left out, so they vanish after a save and reload.
                val value = safeBundle.get(key) ?: continue

                try {
                    val obj = JSONObject()
                    obj.put("n", key)

                    V3_2.a()

                    // The flag is checked per key; when it is off, only String, Long and Double
                    // values are written and arrays are logged and skipped.
                    if ((holder.measurement as AppMeasurementContext).config.isEnabled(null, ConfigFlags.SUPPORT_ARRAY_VALUES)) {

                        when (value) {
                            is String -> {
                                obj.put("v", value.toString())
                                obj.put("t", "s")
                            }
                            is Long -> {
                                // For example the Long 5 under key "k" becomes
                                // {"n":"k","v":"5","t":"l"}, which loadBundle turns back into 5
                                // with toLong.
                                obj.put("v", value.toString())
                                obj.put("t", "l")
                            }
                            is LongArray -> {
                                obj.put("v", Arrays.toString(value))
                                obj.put("t", "la")
                            }
                            is IntArray -> {
                                obj.put("v", Arrays.toString(value))
                                obj.put("t", "ia")
                            }
                            is Double -> {
                                obj.put("v", value.toString())
                                obj.put("t", "d")
                            }
                            else -> {
                                holder.logger().error.logValue(
                                    value.javaClass,
                                    "Cannot serialize bundle value to SharedPreferences. Type"
                                )
                                // continue skips root.put, so an unsupported type such as Int or
                                // Boolean leaves no entry at all.
                                continue
                            }
                        }
                    } else {
                        // Writing v before the type check is harmless, because an unsupported
                        // value hits continue and its object is never added to root.
                        obj.put("v", value.toString())

                        when (value) {
                            is String -> obj.put("t", "s")
                            is Long -> obj.put("t", "l")
                            is Double -> obj.put("t", "d")
                            else -> {
                                holder.logger().error.logValue(
                                    value.javaClass,
                                    "Cannot serialize bundle value to SharedPreferences. Type"
                                )
                                continue
                            }
                        }
                    }

                    root.put(obj)
                } catch (e: JSONException) {
                    // A JSON failure drops only this key; the loop goes on with the others.
                    holder.logger().error.logValue(e, "Cannot serialize bundle value to SharedPreferences")
                }
            }

            // The whole array replaces the previous string, so keys absent from this bundle are
            // gone after the save.
            editor.putString(source as String, root.toString())
        }

        // apply writes in the background, but the cache is updated right away, so loadBundle sees
        // the new values at once.
        editor.apply()
        cachedBundle = safeBundle
    }


    constructor(schema: v0_2, message: x0_2, protoContext: ProtoContext) {
        source = schema
        // This constructor sets all four fields directly, with the schema as source and the
        // message in the cache slot.
        emptyBundle = ""
        cachedBundle = message
        prefsHolder = protoContext
    }

    constructor(typeface: Typeface, metadata: MetadataTable) {
        prefsHolder = typeface
        source = metadata
        cachedBundle = EmojiTrie(1024)

        // Field 6 points to the vector of emoji entries; its first int is the entry count
        var listOffset =
            metadata.fieldOffset(6)

        // Reads the 32-bit value at the field position (tablePosition plus listOffset) and adds
        // that position to reach the vector; e.g. position 100, offset 8, stored 20 gives the
        // vector at 128. A zero offset means the field is absent and the count is 0.
        var emojiCount =
            if (listOffset != 0) {
                (metadata.byteBuffer as ByteBuffer).getInt(
                    (metadata.byteBuffer as ByteBuffer).getInt(
                        listOffset + metadata.tablePosition
                    ) + (listOffset + metadata.tablePosition)
                )
            } else 0

        // Two chars per entry leave room for any code point, since Character.toChars writes one
        // char, or two for a surrogate pair.
        emptyBundle =
            CharArray(emojiCount * 2)

        listOffset =
            metadata.fieldOffset(6)

        emojiCount =
            if (listOffset != 0) {
                (metadata.byteBuffer as ByteBuffer).getInt(
                    (metadata.byteBuffer as ByteBuffer).getInt(
                        listOffset + metadata.tablePosition
                    ) + (listOffset + metadata.tablePosition)
                )
            } else 0

        // Entry i writes its chars from index i * 2, so with 3 entries entry 1 starts at index 2
        // of the 6-char array.
        for (i in 0 until emojiCount) {

            val emoji =
                EmojiGlyph(this, i)

            val meta =
                emoji.metadataItem()

            val offset =
                meta.fieldOffset(4)

            // A zero field offset means the code point field is absent, and 0 is used in its
            // place.
            val codePoint =
                if (offset != 0)
                    (meta.byteBuffer as ByteBuffer).getInt(
                        offset + meta.tablePosition
                    )
                else 0

            Character.toChars(
                codePoint,
                emptyBundle as CharArray,
                i * 2
            )

            // A positive count keeps the end index passed to put below, count minus one, at 0 or
            // above.
            Requirements.checkArgument(
                "invalid metadata codepoint length",
                emoji.codepointCount() > 0
            )

            (cachedBundle as EmojiTrie).put(
                emoji,
                0,
                emoji.codepointCount() - 1
            )
        }
    }

    constructor(storage: PreferencesStorage, key: String) {
        prefsHolder = storage
        // The key must be non-empty because it names the preference that loadBundle reads and
        // saveBundle writes or removes.
        Checks.checkNotEmpty(key)
        source = key
        // This Bundle is what loadBundle returns copies of when nothing is stored or the stored
        // text fails to parse.
        emptyBundle = Bundle()
    }
}
