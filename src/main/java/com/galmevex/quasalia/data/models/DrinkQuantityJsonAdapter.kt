/*
 * Converts DrinkQuantity objects to and from JSON with Moshi, and id, name, value and
 * price_per_unit are all required and non-null. fromJson reads the keys in any order and routes
 * each one by its options index to an int, string or float adapter. It skips unknown keys and,
 * after the object closes, throws missingProperty for any key that never appeared. toJson writes
 * the four keys back in a fixed order and rejects a null quantity.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrinkQuantityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrinkQuantity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value",
      "price_per_unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * One float adapter serves both value and price_per_unit.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      emptySet(), "value")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("DrinkQuantity")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): DrinkQuantity {
    var id: Int? = null
    var name: String? = null
    var value_: Float? = null
    var pricePerUnit: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)

        // A JSON null here fails immediately, while an absent key fails later at construction.
        2 -> value_ = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)

        3 -> pricePerUnit = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pricePerUnit", "price_per_unit", reader)

        -1 -> {
          // Any field not listed in options is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens only after endObject, so all keys have been consumed before any missing
    // one is reported.
    return DrinkQuantity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        pricePerUnit = pricePerUnit ?: throw Util.missingProperty("pricePerUnit",
            "price_per_unit", reader)
      )
  }

  /**
   * Null values must be handled by a nullSafe wrapper, because this method only writes a complete
   * object.
   */
  public override fun toJson(writer: JsonWriter, value_: DrinkQuantity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("value")
    floatAdapter.toJson(writer, value_.value)

    writer.name("price_per_unit")
    floatAdapter.toJson(writer, value_.pricePerUnit)

    writer.endObject()
  }
}
