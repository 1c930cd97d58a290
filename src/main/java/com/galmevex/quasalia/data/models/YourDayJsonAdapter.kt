/*
 * Converts YourDay values to and from JSON objects with the keys id, name, selected and drinks,
 * handing each value to an adapter built from the shared Moshi instance. fromJson reads keys in
 * any order, skips unknown keys and rejects explicit nulls. It also records in a bit mask whether
 * selected and drinks were seen. When both were seen it calls the primary constructor. Otherwise
 * it looks up, caches and calls the synthetic constructor, which takes the mask and applies Kotlin
 * defaults for the absent ones. toJson always writes all four keys in the same fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class YourDayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YourDay>() {
  /**
   * The positions 0 to 3 in this list are the indexes that selectName returns, so they must stay
   * aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "selected", "drinks")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "selected")

  private val listOfDrinkAdapter: JsonAdapter<List<Drink>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Drink::class.java), emptySet(),
      "drinks")

  // Synthetic constructor that applies Kotlin defaults for the properties missing from the JSON.
  @Volatile
  private var constructorRef: Constructor<YourDay>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(YourDay)"

  public override fun fromJson(reader: JsonReader): YourDay {
    var id: Int? = null
    var name: String? = null
    // False is only a placeholder: when the key is absent, bit 2 stays set and the default
    // constructor replaces this value.
    var selected: Boolean = false
    var drinks: List<Drink>? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          // Starting from -1 (all bits set), this clears bit 2, giving ...11111011, which is -5 if
          // only selected has been seen.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          drinks = listOfDrinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drinks",
              "drinks", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys seen, the mask is the inverse of 4 or 8, which is -13, and the direct
    // constructor applies. If drinks is missing, the mask is -5, which does not match, so the
    // reflective path below is taken.
    if (mask0 == ((1 shl 2) or (1 shl 3)).inv()) {
      return YourDay(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          selected = selected,
          drinks = drinks as List<Drink>
      )
    }
    // Parameters are the four property types, then the int mask and the marker type. The @Volatile
    // field lets concurrent first calls each look the constructor up, and any of the results is
    // usable.
    val localConstructor: Constructor<YourDay> = this.constructorRef
        ?: YourDay::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // drinks may still be null here, but its mask bit is then set, so the default replaces it. id
    // and name remain mandatory on both paths.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        selected,
        drinks,
        mask0,
        null
    )
  }

  /**
   * The value passed in must not be null. Nullable values need the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: YourDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.name("drinks")
    listOfDrinkAdapter.toJson(writer, value_.drinks)
    writer.endObject()
  }
}
