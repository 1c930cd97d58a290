/*
 * Converts DrinkStrength objects to and from JSON with Moshi, and all five properties are required
 * and non-null. fromJson loops over the object's keys and matches each one to an index in options.
 * It decodes the value with a shared int, string or float adapter and keeps the last value if a
 * key repeats. Unknown keys are skipped. Once the object closes, any property still null causes
 * missingProperty to be thrown. toJson rejects a null value and writes the five keys in a fixed
 * order, using the snake_case name unit_cost.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrinkStrengthJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrinkStrength>() {
  /**
   * The when branches in fromJson rely on this order, where index 4 means unit_cost.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value", "kcal",
      "unit_cost")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by value, kcal and unit_cost, since all three are floats.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
      emptySet(), "value")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("DrinkStrength")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): DrinkStrength {
    var id: Int? = null
    var name: String? = null
    var value_: Float? = null
    var kcal: Float? = null
    var unitCost: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)

        // An explicit null fails here with unexpectedNull, which is a different error from the
        // missingProperty raised for an absent key.
        2 -> value_ = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)

        3 -> kcal = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("kcal", "kcal", reader)

        4 -> unitCost = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unitCost", "unit_cost", reader)

        -1 -> {
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every local must be non-null by now. For example, JSON holding only id, name and value fails
    // on kcal.
    return DrinkStrength(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        kcal = kcal ?: throw Util.missingProperty("kcal", "kcal", reader),
        unitCost = unitCost ?: throw Util.missingProperty("unitCost", "unit_cost",
            reader)
      )
  }

  /**
   * Writes all five fields unconditionally, so the output always matches what fromJson requires.
   */
  public override fun toJson(writer: JsonWriter, value_: DrinkStrength?) {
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

    writer.name("kcal")
    floatAdapter.toJson(writer, value_.kcal)

    writer.name("unit_cost")
    floatAdapter.toJson(writer, value_.unitCost)

    writer.endObject()
  }
}
