/*
 * Reads and writes DrinkSubtype as a JSON object with the keys "id" and "name", passing each value
 * to an adapter taken from the given Moshi. fromJson accepts the keys in any order, skips unknown
 * ones, and fails if either field is missing or null. toJson always writes both keys.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrinkSubtypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrinkSubtype>() {
  /**
   * The positions here are the indexes that selectName returns, so 0 is id and 1 is name.
   * Reordering this list breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("DrinkSubtype")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): DrinkSubtype {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once. If a key appears twice, the later value
        // overwrites the earlier one.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // For an unknown key, both the name and its value are skipped, so extra fields in the
          // input are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field has a default, so an absent key throws missingProperty here, after the whole
    // object has been read.
    return DrinkSubtype(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: DrinkSubtype?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
