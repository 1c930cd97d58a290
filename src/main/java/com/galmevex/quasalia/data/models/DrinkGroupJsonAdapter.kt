/*
 * Converts DrinkGroup objects to and from JSON objects with Moshi, and each of the six properties
 * is required and non-null. fromJson walks the object's keys once. It matches each key against
 * options by index and hands the value to an adapter built from the shared Moshi instance. After
 * the object closes, it checks that every property was seen. toJson writes the same six keys back
 * in a fixed order, so a group that is read and then written keeps its snake_case names such as
 * icon_id and subtype.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrinkGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrinkGroup>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon_id", "subtype",
      "strength", "quantity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * This one adapter serves both name and icon_id, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The JSON key is subtype while the Kotlin property is types, as the mappings in fromJson and
   * toJson show.
   */
  private val listOfDrinkSubtypeAdapter: JsonAdapter<List<DrinkSubtype>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrinkSubtype::class.java), emptySet(), "types")

  private val listOfDrinkStrengthAdapter: JsonAdapter<List<DrinkStrength>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrinkStrength::class.java), emptySet(),
      "strengths")

  private val listOfDrinkQuantityAdapter: JsonAdapter<List<DrinkQuantity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrinkQuantity::class.java), emptySet(),
      "quantities")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(")
      append("DrinkGroup")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): DrinkGroup {
    var id: Int? = null
    var name: String? = null
    var iconId: String? = null
    var types_: List<DrinkSubtype>? = null
    var strengths: List<DrinkStrength>? = null
    var quantities: List<DrinkQuantity>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any property fails here at once through unexpectedNull, before
        // the missing-key check below is reached.
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)

        2 -> iconId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("iconId", "icon_id", reader)

        3 -> types_ = listOfDrinkSubtypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("types_", "subtype", reader)

        4 -> strengths = listOfDrinkStrengthAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("strengths", "strength", reader)

        5 -> quantities = listOfDrinkQuantityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantities", "quantity", reader)

        -1 -> {
          // A key not in options is dropped along with its value, so extra fields do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local as null, and missingProperty reports it. For
    // example, a group without strength fails here even if every other key was valid.
    return DrinkGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconId = iconId ?: throw Util.missingProperty("iconId", "icon_id", reader),
        types = types_ ?: throw Util.missingProperty("types_", "subtype", reader),
        strengths = strengths ?: throw Util.missingProperty("strengths",
            "strength", reader),
        quantities = quantities ?: throw Util.missingProperty("quantities",
            "quantity", reader)
      )
  }

  /**
   * A null group is rejected, so callers that need null in the output must wrap this adapter with
   * nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: DrinkGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("icon_id")
    stringAdapter.toJson(writer, value_.iconId)

    writer.name("subtype")
    listOfDrinkSubtypeAdapter.toJson(writer, value_.types)

    writer.name("strength")
    listOfDrinkStrengthAdapter.toJson(writer, value_.strengths)

    writer.name("quantity")
    listOfDrinkQuantityAdapter.toJson(writer, value_.quantities)

    writer.endObject()
  }
}
