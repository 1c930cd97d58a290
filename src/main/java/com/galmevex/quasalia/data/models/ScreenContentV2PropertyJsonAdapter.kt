/*
 * Converts ScreenContentV2Property to and from a JSON object with the keys key and value. fromJson
 * walks the object once, matches each name against the options table by index and decodes its
 * value with the shared nullable String adapter, so missing keys stay null. toJson writes both
 * keys every time, including null values.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScreenContentV2PropertyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ScreenContentV2Property>() {
    /**
     * Index 0 is key and index 1 is value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(ScreenContentV2Property)"

    override fun fromJson(reader: JsonReader): ScreenContentV2Property? {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is skipped along with its value, so extra fields do not
            // stop parsing.
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScreenContentV2Property(
                key = key,
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScreenContentV2Property?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
