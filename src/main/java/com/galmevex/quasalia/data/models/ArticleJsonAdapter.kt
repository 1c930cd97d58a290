/*
 * Converts Article to and from JSON objects with Moshi's streaming reader and writer. The
 * constructor asks the shared Moshi instance once for the Int, String, nullable String and
 * List<ArticleSection> adapters, and both directions reuse them. Sections are therefore parsed by
 * whatever adapter Moshi supplies for ArticleSection. fromJson gathers fields in any key order and
 * checks the required ones after the object closes. toJson writes all fourteen keys in a fixed
 * order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Article>() {
    /**
     * Each key's position here is the index that selectName returns, and the when branches in
     * fromJson are numbered to match. Inserting or moving a key shifts every index after it, so
     * those branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "header",
        "slug",
        "type",
        "short_description",
        "image_id",
        "image_url",
        "image_label",
        "items",
        "background_color",
        "button_title",
        "button_style",
        "button_action",
        "button_action_android"
    )

    /**
     * The third argument names the field in Moshi's error message if no adapter can be found for
     * the type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "header")

    /**
     * This is the same String lookup as stringAdapter, held under a nullable type so that a JSON
     * null for an optional key is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageId")

    /**
     * A parameterized type lets Moshi resolve the ArticleSection element type instead of treating
     * items as a raw list.
     */
    private val listOfArticleSectionAdapter: JsonAdapter<List<ArticleSection>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArticleSection::class.java),
        emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(Article)"

    override fun fromJson(reader: JsonReader): Article {
        reader.beginObject()
        // Every local starts null, so after the loop null means the key never appeared; a repeated
        // key overwrites the earlier value.
        var id: Int? = null
        var header: String? = null
        var slug: String? = null
        var type: String? = null
        var description: String? = null
        var imageId: String? = null
        var imageUrl: String? = null
        var imageLabel: String? = null
        var items: List<ArticleSection>? = null
        var backgroundColor: String? = null
        var buttonTitle: String? = null
        var buttonStyle: String? = null
        var buttonAction: String? = null
        var buttonActionAndroid: String? = null
        while (reader.hasNext()) {
            // On a match selectName consumes the key and returns its index in options; otherwise
            // it returns -1 and leaves the name for the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A required key given as JSON null fails here at once, reporting the reader's
                    // current path.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    header = stringAdapter.fromJson(reader)
                    if (header == null) {
                        throw unexpectedNull("header_", "header", reader)
                    }
                }

                2 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw unexpectedNull("slug", "slug", reader)
                    }
                }

                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }

                4 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw unexpectedNull("description", "short_description",
                            reader)
                    }
                }

                // Optional keys need no check: absent or explicit null both leave the value null.
                5 -> imageId = nullableStringAdapter.fromJson(reader)
                6 -> imageUrl = nullableStringAdapter.fromJson(reader)
                7 -> imageLabel = nullableStringAdapter.fromJson(reader)
                8 -> {
                    items = listOfArticleSectionAdapter.fromJson(reader)
                    if (items == null) {
                        throw unexpectedNull("items", "items", reader)
                    }
                }

                9 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                10 -> buttonTitle = nullableStringAdapter.fromJson(reader)
                11 -> buttonStyle = nullableStringAdapter.fromJson(reader)
                12 -> buttonAction = nullableStringAdapter.fromJson(reader)
                13 -> buttonActionAndroid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are caught only here, in this order, so JSON lacking both id and
        // items fails on id.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (header == null) {
            throw missingProperty("header_", "header", reader)
        }
        if (slug == null) {
            throw missingProperty("slug", "slug", reader)
        }
        if (type == null) {
            throw missingProperty("type", "type", reader)
        }
        if (description == null) {
            throw missingProperty("description", "short_description", reader)
        }
        if (items == null) {
            throw missingProperty("items", "items", reader)
        }
        return Article(id, header, slug, type, description, imageId, imageUrl, imageLabel, items, backgroundColor, buttonTitle, buttonStyle, buttonAction, buttonActionAndroid)
    }

    /**
     * A null Article is rejected; as the message says, callers wrap the adapter with nullSafe() to
     * write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("short_description")
        stringAdapter.toJson(writer, value_.description)
        // A null in a nullable field is still passed to the writer, and the writer's
        // serializeNulls setting decides whether it appears as null or the key is dropped.
        writer.name("image_id")
        nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("image_label")
        nullableStringAdapter.toJson(writer, value_.imageLabel)
        writer.name("items")
        listOfArticleSectionAdapter.toJson(writer, value_.items)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("button_title")
        nullableStringAdapter.toJson(writer, value_.buttonTitle)
        writer.name("button_style")
        nullableStringAdapter.toJson(writer, value_.buttonStyle)
        writer.name("button_action")
        nullableStringAdapter.toJson(writer, value_.buttonAction)
        writer.name("button_action_android")
        nullableStringAdapter.toJson(writer, value_.buttonActionAndroid)
        writer.endObject()
    }
}
