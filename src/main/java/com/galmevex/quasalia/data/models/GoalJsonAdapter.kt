/*
 * Reads and writes Goal as a JSON object with the keys id, title, isChecked and isCustom. mode is
 * @Transient and is neither read nor written here. All four constructor parameters have defaults.
 * For each key it reads, fromJson clears that parameter's bit in a mask. It then either calls the
 * plain constructor or calls Kotlin's synthetic defaults constructor, which it looks up by
 * reflection and caches.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Goal>() {
  @Volatile
  private var constructorRef: Constructor<Goal>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isChecked",
      "isCustom")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * title is nullable, so a JSON null is stored as null instead of throwing as it does for the
   * other fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isChecked")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(")
      append("Goal")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): Goal {
    var id: Int = 0
    var title: String? = null
    var isChecked: Boolean = false
    var isCustom: Boolean = false
    // Bit values 1, 2, 4 and 8 stand for id, title, isChecked and isCustom. A bit that is still
    // set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null still clears bit value 2, so a null title counts as a given value and
          // not as an absent one.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          isChecked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isChecked", "isChecked", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isCustom = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCustom", "isCustom", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, meaning every key was present. For example,
    // {"id":3,"title":"x"} leaves mask0 at -4, so that input falls through to the synthetic
    // constructor.
    if (mask0 == -16) {
      return Goal(
          id = id,
          title = title,
          isChecked = isChecked,
          isCustom = isCustom
        )
    }
    // The lookup finds the synthetic (int, String, boolean, boolean, int mask, marker)
    // constructor. Two concurrent first calls may both look it up, and either result is kept.
    val localConstructor: Constructor<Goal> = this.constructorRef ?:
        Goal::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask tells the constructor which parameters get Goal's defaults. The local values passed
    // for those parameters are ignored.
    return localConstructor.newInstance(id, title, isChecked, isCustom, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Goal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.name("isCustom")
    booleanAdapter.toJson(writer, value_.isCustom)
    writer.endObject()
  }
}
