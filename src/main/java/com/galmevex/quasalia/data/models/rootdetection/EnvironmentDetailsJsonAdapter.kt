/*
 * Converts EnvironmentDetails to and from a JSON object holding the single required key
 * playProtectVerdict. fromJson scans every key, decodes the matching one with stringAdapter and
 * skips the rest. It throws if the key is absent or its value is null. toJson refuses a null
 * instance and otherwise writes the one key back.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class EnvironmentDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnvironmentDetails>() {

    private val options: Options = Options.of("playProtectVerdict")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "playProtectVerdict")

    /**
     * The capacity of 40 is exactly the length of the built text: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EnvironmentDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): EnvironmentDetails {
        var playProtectVerdict: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is playProtectVerdict and -1 is any other key. If the key repeats, the last
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    playProtectVerdict = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playProtectVerdict", "playProtectVerdict", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EnvironmentDetails(
            playProtectVerdict = playProtectVerdict
                ?: throw Util.missingProperty("playProtectVerdict", "playProtectVerdict", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnvironmentDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playProtectVerdict")
        stringAdapter.toJson(writer, value_.playProtectVerdict)
        writer.endObject()
    }
}
