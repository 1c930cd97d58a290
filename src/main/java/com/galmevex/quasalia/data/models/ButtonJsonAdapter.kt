/*
 * Converts Button objects to and from JSON objects with Moshi. Reading matches each name against
 * the three-entry options table, decodes matching values with one shared nullable String adapter,
 * and builds the Button from whatever was found. Writing emits the same three keys in the same
 * order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<Button>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "action", "style")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Button)"

    override fun fromJson(reader: JsonReader): Button {
        reader.beginObject()
        var title: String? = null
        var action: String? = null
        var style: String? = null

        // No field is required: an absent or null key leaves that property null, and unknown keys
        // are skipped with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> style = nullableStringAdapter.fromJson(reader)
                else -> continue
            }
        }
        reader.endObject()

        return Button(title, action, style)

    }

    /**
     * A null Button throws instead of writing JSON null, so nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, button: Button?) {
        if (button == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, button.title)
        writer.name("action")
        nullableStringAdapter.toJson(writer, button.action)
        writer.name("style")
        nullableStringAdapter.toJson(writer, button.style)
        writer.endObject()
    }

}
