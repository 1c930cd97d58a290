/*
 * Converts ScreenContentV2Media to and from a JSON object with Moshi. The options table gives each
 * known key an index, selectName turns the next name into that index, and one shared nullable
 * String adapter decodes and encodes every field. Keys absent from the input leave their field
 * null. Writing always emits all five keys and writes null for missing values.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScreenContentV2MediaJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ScreenContentV2Media>() {
    /**
     * The order here must match the when branches in fromJson: "url" is index 3, so a url key
     * lands in url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "tag", "label",
            "url", "resourceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ScreenContentV2Media)"

    override fun fromJson(reader: JsonReader): ScreenContentV2Media? {
        var type: String? = null
        var tag: String? = null
        var label: String? = null
        var url: String? = null
        var resourceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options gives -1. A duplicate key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> tag = nullableStringAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> resourceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScreenContentV2Media(
                type = type,
                tag = tag,
                label = label,
                url = url,
                resourceId = resourceId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScreenContentV2Media?) {
        // Only a non-null object can be written, so a null value must be handled by a wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("resourceId")
        nullableStringAdapter.toJson(writer, value_.resourceId)
        writer.endObject()
    }
}
