/*
 * Reads and writes AppVersions JSON with Moshi, where all five keys are required strings. fromJson
 * fills nullable locals from the matching keys and throws at once if a key holds JSON null. After
 * the object ends, it throws a missing-property error for any key that never appeared, then builds
 * the object. toJson writes the five keys in a fixed order and rejects a null value.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppVersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersions>() {
    /**
     * selectName returns positions in this list, so they must stay in step with the branches in
     * fromJson. The field release_notes is matched by its JSON name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "version", "title",
    "release_notes", "link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    emptySet(), "device")

    override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("AppVersions").append(')') }

    override fun fromJson(reader: JsonReader): AppVersions {
        var device: String? = null
        var version: String? = null
        var title: String? = null
        var releaseNotes: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here immediately. An absent key is
                // reported only after the whole object has been read.
                0 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> releaseNotes = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("release_notes", "release_notes", reader)
                4 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks run in argument order, so when several keys are missing only the first
        // one, starting with device, is reported.
        return AppVersions(device = device ?: throw Util.missingProperty("device", "device", reader), version = version ?:
        throw Util.missingProperty("version", "version", reader), title = title ?: throw Util.missingProperty("title",
        "title", reader), release_notes = releaseNotes ?: throw Util.missingProperty("release_notes", "release_notes", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader))
    }

    override fun toJson(writer: JsonWriter, value: AppVersions?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
             )
        writer.beginObject()
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("release_notes")
        stringAdapter.toJson(writer, value.release_notes)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject() } }
