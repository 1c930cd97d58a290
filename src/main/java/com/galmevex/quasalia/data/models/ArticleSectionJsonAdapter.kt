/*
 * Reads and writes an ArticleSection as a JSON object with the two string keys title and
 * description, using one String adapter taken from Moshi in the constructor. fromJson accepts the
 * keys in any order and skips unknown ones. It builds the section only if both keys were present
 * and non-null. toJson writes both keys in the same order as options.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ArticleSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleSection)"

    override fun fromJson(reader: JsonReader): ArticleSection {
        // A key given twice keeps its last value; null after the loop means the key never
        // appeared.
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately, while an absent key is caught only
                    // after endObject below.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw unexpectedNull("description", "description", reader)
                    }
                }

                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"t"} on its own parses fully and then fails here on description.
        if (title == null) {
            throw missingProperty("title", "title", reader)
        }
        if (description == null) {
            throw missingProperty("description", "description", reader)
        }
        return ArticleSection(title, description)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
