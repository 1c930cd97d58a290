/*
 * Converts Property values to and from a JSON object with the string keys key and value. fromJson
 * fills nullable locals from matched keys, skips all others, and builds the Property only when
 * both were present and non-null. toJson always writes both keys in the same order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<Property>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "value"
    )

    /**
     * One String adapter serves both keys, because both properties are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "key")

    override fun toJson(writer: JsonWriter, property: Property?) {
        // Writing a null Property throws; wrap the adapter with nullSafe() to emit JSON null.
        property?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, property.key)
        writer.name("value")
        stringAdapter.toJson(writer, property.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(Property)") }
    }

    override fun fromJson(reader: JsonReader): Property {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key is rejected immediately; a repeated key keeps
                // its last value.
                0 -> key =
                    stringAdapter.fromJson(reader)?: throw unexpectedNull("key", "key", reader)

                1 ->
                    value =
                        stringAdapter.fromJson(reader)?: throw unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"key": "a"} value is still null after the loop, so this throws missingProperty for
        // value.
        return Property(
            key = key?: throw missingProperty("key", "key", reader),
            value = value?: throw missingProperty("value__", "value", reader),
        )
    }
}
