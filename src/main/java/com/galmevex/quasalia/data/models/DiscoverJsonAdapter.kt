/*
 * Converts Discover to and from a JSON object whose snake_case keys map onto its camelCase
 * properties. date, id and slug are required and non-null, so an explicit null or an absent key
 * for any of them throws. The six remaining fields accept null or absence and stay null. Since
 * Discover has no defaulted parameters, fromJson builds it straight through its constructor,
 * without a mask or reflection.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoverJsonAdapter(moshi: Moshi) : JsonAdapter<Discover>() {
    /**
     * This order sets selectName's indexes, from 0 for date through 8 for link, and must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "id",
        "slug",
        "title",
        "description",
        "image_resource_id",
        "image_url",
        "image_label",
        "link"
    )

    /**
     * Shared by the two required string fields, date and slug.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Same String type as stringAdapter, but used for all six optional fields, where null is an
     * accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")


    /**
     * Writes all nine keys in declaration order. For the optional ones a null value goes to the
     * writer, whose serializeNulls setting decides whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value: Discover?) {
        if (value == null) {
            // Writing a null Discover needs the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image_resource_id")
        nullableStringAdapter.toJson(writer, value.imageResourceId)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("image_label")
        nullableStringAdapter.toJson(writer, value.imageLabel)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Discover)"
    }

    override fun fromJson(reader: JsonReader): Discover {
        var date: String? = null
        var id: Int? = null
        var slug: String? = null
        var title: String? = null
        var description: String? = null
        var imageResourceId: String? = null
        var imageUrl: String? = null
        var imageLabel: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped with its value; a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        // date present but null fails here; date absent is caught after the loop.
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }

                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                2 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }

                3 -> {
                    // Optional fields keep null as read, so an explicit null and a missing key
                    // give the same result.
                    title = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    imageResourceId = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    imageLabel = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    link = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read; for example,
        // {"id":1,"slug":"a"} reads fully and then fails on date.
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (slug == null) {
            throw Util.missingProperty("slug", "slug", reader)
        }
        return Discover(date, id, slug, title, description, imageResourceId, imageUrl, imageLabel, link)
    }
}
