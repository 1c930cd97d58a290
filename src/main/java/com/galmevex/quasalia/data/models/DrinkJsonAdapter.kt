/*
 * Converts Drink objects to and from JSON with Moshi, and every property may be left out. fromJson
 * records in a bit mask which keys appeared. When all six are present it calls the primary
 * constructor directly. Otherwise it reaches a constructor that takes the mask and lets Drink fill
 * in its own defaults for the absent properties. toJson always writes all six keys, including
 * nulls, using the camelCase names groupName and iconId.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DrinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Drink>() {
  /**
   * Caches the reflective constructor after its first lookup. Because the field is volatile, other
   * threads see the stored value, though concurrent first calls may each do the lookup before one
   * write remains.
   */
  @Volatile
  private var constructorRef: Constructor<Drink>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("groupName", "type", "iconId",
      "amount", "strength", "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "groupName")

  private val nullableDrinkSubtypeAdapter: JsonAdapter<DrinkSubtype?> =
      moshi.adapter(DrinkSubtype::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "amount")

  private val nullableDrinkStrengthAdapter: JsonAdapter<DrinkStrength?> =
      moshi.adapter(DrinkStrength::class.java, emptySet(), "strength")

  private val nullableDrinkQuantityAdapter: JsonAdapter<DrinkQuantity?> =
      moshi.adapter(DrinkQuantity::class.java, emptySet(), "quantity")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(")
      append("Drink")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): Drink {
    var groupName: String? = null
    var type: DrinkSubtype? = null
    var iconId: String? = null
    // 0 is only a placeholder. If amount is absent its bit stays set, and the constructor default
    // replaces this value.
    var amount: Int = 0
    var strength: DrinkStrength? = null
    var quantity: DrinkQuantity? = null
    // One bit per property; a bit still set means the constructor's default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is kept and clears the bit, so null takes priority over the
          // constructor default.
          groupName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = nullableDrinkSubtypeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          iconId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // amount is a non-null Int, so a JSON null is rejected here rather than defaulted.
          amount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amount", "amount", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          strength = nullableDrinkStrengthAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          quantity = nullableDrinkQuantityAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, which means every key was read. For example, with
    // only amount given the mask is -1 and not 8, which is -9, so the reflective path runs
    // instead.
    if (mask0 == -64) {
      return Drink(
          groupName = groupName,
          type = type,
          iconId = iconId,
          amount = amount,
          strength = strength,
          quantity = quantity
        )
    }
    // The parameter types list the six properties in order, then the Int mask, then Moshi's marker
    // type. This matches the constructor Kotlin generates for default arguments.
    val localConstructor: Constructor<Drink> = this.constructorRef ?:
        Drink::class.java.getDeclaredConstructor(String::class.java, DrinkSubtype::class.java,
        String::class.java, Int::class.javaPrimitiveType, DrinkStrength::class.java,
        DrinkQuantity::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker slot, and mask0 tells Drink which arguments to replace
    // with defaults.
    return localConstructor.newInstance(groupName, type, iconId, amount, strength, quantity, mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value_: Drink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value_.groupName)

    writer.name("type")
    nullableDrinkSubtypeAdapter.toJson(writer, value_.type)

    writer.name("iconId")
    nullableStringAdapter.toJson(writer, value_.iconId)

    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)

    writer.name("strength")
    nullableDrinkStrengthAdapter.toJson(writer, value_.strength)

    writer.name("quantity")
    nullableDrinkQuantityAdapter.toJson(writer, value_.quantity)

    writer.endObject()
  }
}
