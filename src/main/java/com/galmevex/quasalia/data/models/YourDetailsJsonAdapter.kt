/*
 * Converts YourDetails to and from JSON objects with five optional keys, using three nullable
 * delegate adapters. fromJson fills local variables in whatever order the keys arrive, ignores
 * unknown keys and builds the object without requiring any field. toJson writes the five keys in a
 * fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class YourDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YourDetails>() {
  /**
   * Indexes 0 to 4 match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "age", "motivations",
      "name", "units")

  /**
   * A single nullable string adapter is shared by gender, age and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gender")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "motivations")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null decodes to a null units value rather
   * than failing as a primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "units")

  public override fun toString(): String = "GeneratedJsonAdapter(YourDetails)"

  /**
   * A missing key and an explicit null both leave the field null. If a key appears twice, the last
   * value wins.
   */
  public override fun fromJson(reader: JsonReader): YourDetails {
    var gender: String? = null
    var age: String? = null
    var motivations: List<String>? = null
    var name: String? = null
    var units: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gender = nullableStringAdapter.fromJson(reader)
        1 -> age = nullableStringAdapter.fromJson(reader)
        2 -> motivations = nullableListOfStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> units = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YourDetails(
        gender = gender,
        age = age,
        motivations = motivations,
        name = name,
        units = units
    )
  }

  /**
   * Each key is named and its value handed to the nullable adapter even when the property is null.
   */
  public override fun toJson(writer: JsonWriter, value_: YourDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("age")
    nullableStringAdapter.toJson(writer, value_.age)
    writer.name("motivations")
    nullableListOfStringAdapter.toJson(writer, value_.motivations)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("units")
    nullableIntAdapter.toJson(writer, value_.units)
    writer.endObject()
  }
}
