/*
 * Converts a Notification to and from a JSON object through Moshi, using one delegate adapter per
 * value type that is fetched once at construction and reused in both directions. fromJson walks
 * the object's keys and matches each against a fixed list of names by position. It collects values
 * into local variables and builds the result only after the object closes, so key order in the
 * input does not matter. Keys id, slug and version must be present and non-null, freeDays may be
 * absent but not null, and the three text keys accept null. toJson writes all seven keys back in a
 * fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notification>() {
    /**
     * selectName returns a position in this list, and the numbered branches in fromJson depend on
     * that order, so adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "slug", "version", "notification", "text", "url", "freeDays")

    /**
     * The last argument is only the property name Moshi uses when it reports errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by slug and version, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "notification")

    private val listOfFreeDayAdapter: JsonAdapter<List<FreeDay>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FreeDay::class.java),
            emptySet(),
            "freeDays",
        )

    /**
     * The capacity hint 34 is exactly the length of the string built here.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("Notification").append(')') }

    override fun fromJson(reader: JsonReader): Notification {
        var id: Int? = null
        var slug: String? = null
        var version: String? = null
        var notification: String? = null
        var text: String? = null
        var url: String? = null
        var freeDays: List<FreeDay>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value, and a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, instead of reaching the missing-property
                    // check after the loop.
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }
                1 -> {
                    slug =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "slug",
                                "slug",
                                reader,
                            )
                }
                2 -> {
                    version =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "version",
                                "version",
                                reader,
                            )
                }
                3 -> notification = nullableStringAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                6 -> {
                    freeDays =
                        listOfFreeDayAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "freeDays",
                                "freeDays",
                                reader,
                            )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, after the whole object has been
        // consumed.
        return Notification(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            notification = notification,
            text = text,
            url = url,
        ).apply {
            // freeDays is assigned after construction, so when the key is absent the object keeps
            // whatever value Notification gives the property itself.
            this.freeDays = freeDays ?: this.freeDays
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Notification?,
    ) {
        // Top-level nulls are refused, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("notification")
        nullableStringAdapter.toJson(writer, value.notification)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("freeDays")
        listOfFreeDayAdapter.toJson(writer, value.freeDays)
        writer.endObject()
    }
}
