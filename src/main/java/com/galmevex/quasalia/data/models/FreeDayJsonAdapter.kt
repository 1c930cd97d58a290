/*
 * Reads and writes FreeDay as a JSON object with the keys "day" and "isChecked". day is required.
 * isChecked may be absent, and then FreeDay's own default has to apply. To handle this, fromJson
 * keeps a bit mask of the defaulted parameters it has read. If all of them were present, it calls
 * the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection and caches that constructor.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FreeDayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FreeDay>() {
  /**
   * Cached synthetic constructor. It is volatile so that a lookup made on one thread is visible to
   * others. If two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FreeDay>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("day", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "day")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isChecked")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(")
      append("FreeDay")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): FreeDay {
    var day: String? = null
    var isChecked: Boolean = false
    // Bit value 2 stands for isChecked, the second constructor parameter and the only one with a
    // default. A set bit means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        1 -> {
          isChecked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isChecked", "isChecked", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with only bit value 2 cleared, which means isChecked was read and no default is
    // needed.
    if (mask0 == -3) {
      return FreeDay(
          day = day ?: throw Util.missingProperty("day", "day", reader),
          isChecked = isChecked
        )
    }
    // Input such as {"day":"Monday"} leaves mask0 at -1, so the synthetic constructor is used and
    // FreeDay's default applies for isChecked.
    val localConstructor: Constructor<FreeDay> = this.constructorRef ?:
        FreeDay::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which only serves to tell the synthetic
    // constructor apart from the others.
    return localConstructor.newInstance(
        day ?: throw Util.missingProperty("day", "day", reader), isChecked, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: FreeDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value_.day)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }
}
