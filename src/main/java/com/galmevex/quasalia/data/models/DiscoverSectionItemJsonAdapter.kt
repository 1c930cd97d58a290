/*
 * Converts DiscoverSectionItem to and from JSON through Moshi's streaming reader and writer.
 * fromJson matches each key by index against a fixed option table, gathers the values into
 * nullable locals, and builds the item only after the object closes, so key order in the input
 * does not matter. toJson writes the six keys in a fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [DiscoverSectionItem].
 *
 * button_style and button_label may be null; the other fields are required.
 */
class DiscoverSectionItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverSectionItem>() {

    /**
     * Index order must match the when branches in fromJson, and selectName returns -1 for any key
     * not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "position", "button_style", "button_label", "article", "discover_section"
    )

    /**
     * Shared by all four integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by both button fields, so a JSON null gives a Kotlin null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonStyle")

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverSectionItem)"

    override fun fromJson(reader: JsonReader): DiscoverSectionItem {
        // A null local means its key has not been seen yet.
        var id: Int? = null
        var position: Int? = null
        var buttonStyle: String? = null
        var buttonLabel: String? = null
        var articleId: Int? = null
        var discoverSection: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a missing key fails only
                    // when the item is built.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
                2 -> {
                    buttonStyle = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    buttonLabel = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    articleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId", "article", reader)
                }
                5 -> {
                    discoverSection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discoverSection", "discover_section", reader)
                }
                -1 -> {
                    // Skips the unknown key together with its whole value, including any nested
                    // content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, the input {"id":1,"position":2} fails on articleId, the first absent
        // required field in argument order.
        val result = DiscoverSectionItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            buttonStyle = buttonStyle,       // nullable
            buttonLabel = buttonLabel,       // nullable
            articleId = articleId ?: throw Util.missingProperty("articleId", "article", reader),
            discoverSection = discoverSection ?: throw Util.missingProperty("discoverSection", "discover_section", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, item: DiscoverSectionItem?) {
        // A null item is rejected rather than written as JSON null.
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The property names map back to the article and discover_section keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, item.id)
        writer.name("position")
        intAdapter.toJson(writer, item.position)
        writer.name("button_style")
        nullableStringAdapter.toJson(writer, item.buttonStyle)
        writer.name("button_label")
        nullableStringAdapter.toJson(writer, item.buttonLabel)
        writer.name("article")
        intAdapter.toJson(writer, item.articleId)
        writer.name("discover_section")
        intAdapter.toJson(writer, item.discoverSection)
        writer.endObject()
    }
}
