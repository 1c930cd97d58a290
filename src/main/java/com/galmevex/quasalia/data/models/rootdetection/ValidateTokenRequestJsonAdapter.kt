/*
 * Writes and reads ValidateTokenRequest as a JSON object with one string field, integrityToken,
 * and hands the string itself to Moshi's String adapter. Reading walks every name in the object,
 * keeps integrityToken, skips the rest, and builds the request only after the object is closed.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateTokenRequest>() {
    private val options = Options.of("integrityToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "integrityToken")

    override fun toString(): String = "GeneratedJsonAdapter(ValidateTokenRequest)"

    override fun toJson(writer: JsonWriter, value: ValidateTokenRequest?) {
        // Null requests are refused here, so callers must wrap the adapter in nullSafe() to write
        // null.
        if (value == null) throw NullPointerException("value_ was null! " + "Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("integrityToken")
        stringAdapter.toJson(writer, value.integrityToken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ValidateTokenRequest {
        var integrityToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for integrityToken, its index in options, and -1 for any other
            // name. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> integrityToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("integrityToken", "integrityToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves the variable null and fails here. An explicit JSON null has already
        // failed above.
        return ValidateTokenRequest(integrityToken
                ?: throw Util.missingProperty("integrityToken", "integrityToken", reader)
        )
    }
}
