/*
 * Reads and writes Notifications as JSON and tracks which of the two defaulted switches appeared,
 * so the class's own defaults fill in the absent ones. When both switches appear, fromJson calls
 * the constructor directly. Otherwise it uses Kotlin's default-argument constructor, which it
 * finds by reflection once and then caches.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notifications>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "reminders", "notifications")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "time")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "reminders")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; it stays null
     * until some fromJson call meets a missing switch.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<Notifications>? = null

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("Notifications").append(')') }

    override fun fromJson(reader: JsonReader): Notifications {
        var time: String? = null
        // Placeholder only: when the key is absent, the mask bit tells the default constructor to
        // ignore this value and use the declared default instead.
        var reminders: Boolean? = false
        var notifications: Boolean? = false
        // All bits set means every parameter starts as use-default, with bit value 2 standing for
        // reminders and 4 for notifications; reading a key clears its bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    reminders =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "reminders",
                                "reminders",
                                reader,
                            )
                    mask = mask and 2.inv()
                }
                2 -> {
                    notifications =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "notifications",
                                "notifications",
                                reader,
                            )
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 4 cleared equals -7, so both switches were read. For example, if only
        // reminders is present the mask is -1 and 2.inv() = -3, which takes the reflective path
        // and leaves notifications at its default. The !! below cannot fail on this branch,
        // because both variables were just given non-null values.
        if (mask == -7) {
            return Notifications(
                time = time,
                reminders = reminders!!,
                notifications = notifications!!,
            )
        } else {
            var localConstructor: java.lang.reflect.Constructor<Notifications>? = constructorRef
            return if (localConstructor != null) {
                localConstructor.newInstance(time, reminders, notifications, mask, null)
            } else {
                // The extra Int and marker parameters match the signature Kotlin generates for
                // constructors with default arguments, and the trailing null fills the marker
                // slot.
                localConstructor =
                    Notifications::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .apply { constructorRef = this }
                localConstructor.newInstance(time, reminders, notifications, mask, null)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Notifications?,
    ) {
        // Nulls must be handled by wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        nullableStringAdapter.toJson(writer, value.time)
        writer.name("reminders")
        booleanAdapter.toJson(writer, value.reminders)
        writer.name("notifications")
        booleanAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }
}
