/*
 * Converts ArticleV2Content to and from a JSON object with two string keys, type and body, using
 * one String adapter from the supplied Moshi for both. fromJson keeps each key in a local and
 * builds the object only after the closing brace, so key order in the input does not matter.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleV2ContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleV2Content>() {
    /**
     * selectName returns the index of a matched name in this list, so the branches 0 and 1 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toJson(writer: JsonWriter, value: ArticleV2Content?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter").append("(").append("ArticleV2Content").append(")") }

    override fun fromJson(reader: JsonReader): ArticleV2Content? {
        var type: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, whatever shape that value
                    // has.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                else -> {}
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // naming that key.
        val result = ArticleV2Content(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
        return result
    }
}
