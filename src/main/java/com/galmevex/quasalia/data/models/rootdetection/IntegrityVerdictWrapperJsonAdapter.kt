/*
 * Converts IntegrityVerdictWrapper to and from a JSON object whose only known key,
 * tokenPayloadExternal, is handed to the IntegrityVerdict adapter taken from Moshi. It has no
 * defaulted property, so it needs no mask or reflection and always calls the constructor directly.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class IntegrityVerdictWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntegrityVerdictWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokenPayloadExternal")

  private val integrityVerdictAdapter: JsonAdapter<IntegrityVerdict> =
      moshi.adapter(IntegrityVerdict::class.java, emptySet(), "tokenPayloadExternal")

  override fun toString(): String = "GeneratedJsonAdapter(IntegrityVerdictWrapper)"

  override fun fromJson(reader: JsonReader): IntegrityVerdictWrapper {
    var tokenPayloadExternal: IntegrityVerdict? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null here throws unexpectedNull; other keys are skipped, and a repeated key
        // overwrites the earlier value.
        0 -> tokenPayloadExternal = integrityVerdictAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tokenPayloadExternal", "tokenPayloadExternal",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without having seen the key throws missingProperty, so an empty object
    // fails.
    return IntegrityVerdictWrapper(
        tokenPayloadExternal = tokenPayloadExternal ?:
            throw Util.missingProperty("tokenPayloadExternal",
            "tokenPayloadExternal", reader)
    )
  }

  /**
   * A null input throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: IntegrityVerdictWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenPayloadExternal")
    integrityVerdictAdapter.toJson(writer, value_.tokenPayloadExternal)
    writer.endObject()
  }
}
