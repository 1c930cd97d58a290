/*
 * Converts YourWeek to and from a JSON object whose keys are the seven capitalized day names, each
 * holding a list of YourWeekValue. A single list adapter from Moshi handles every day. fromJson
 * accepts keys in any order and skips unknown ones. A null list fails as soon as it is read, and
 * any day still missing when the object ends fails before construction. toJson writes Monday
 * through Sunday in order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class YourWeekJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YourWeek>() {
  /**
   * Indexes 0 to 6 follow Monday to Sunday and must match the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Monday", "Tuesday", "Wednesday",
      "Thursday", "Friday", "Saturday", "Sunday")

  /**
   * All seven days share this adapter. The name "monday" only labels it and does not restrict it
   * to that day.
   */
  private val listOfYourWeekValueAdapter: JsonAdapter<List<YourWeekValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, YourWeekValue::class.java),
      emptySet(), "monday")

  public override fun toString(): String = "GeneratedJsonAdapter(YourWeek)"

  /**
   * Each Util call passes the Kotlin property name and the JSON key, for example "monday" and
   * "Monday", so errors can name both. A repeated day key overwrites the earlier list.
   */
  public override fun fromJson(reader: JsonReader): YourWeek {
    var monday: List<YourWeekValue>? = null
    var tuesday: List<YourWeekValue>? = null
    var wednesday: List<YourWeekValue>? = null
    var thursday: List<YourWeekValue>? = null
    var friday: List<YourWeekValue>? = null
    var saturday: List<YourWeekValue>? = null
    var sunday: List<YourWeekValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> monday = listOfYourWeekValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "monday", "Monday", reader)
        1 -> tuesday = listOfYourWeekValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tuesday", "Tuesday", reader)
        2 -> wednesday = listOfYourWeekValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wednesday", "Wednesday", reader)
        3 -> thursday = listOfYourWeekValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("thursday", "Thursday", reader)
        4 -> friday = listOfYourWeekValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("friday", "Friday", reader)
        5 -> saturday = listOfYourWeekValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("saturday", "Saturday", reader)
        6 -> sunday = listOfYourWeekValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sunday", "Sunday", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in weekday order, so the first absent day, starting from Monday, is the one
    // reported.
    return YourWeek(
        monday = monday ?: throw Util.missingProperty("monday", "Monday", reader),
        tuesday = tuesday ?: throw Util.missingProperty("tuesday", "Tuesday", reader),
        wednesday = wednesday ?: throw Util.missingProperty("wednesday", "Wednesday", reader),
        thursday = thursday ?: throw Util.missingProperty("thursday", "Thursday", reader),
        friday = friday ?: throw Util.missingProperty("friday", "Friday", reader),
        saturday = saturday ?: throw Util.missingProperty("saturday", "Saturday", reader),
        sunday = sunday ?: throw Util.missingProperty("sunday", "Sunday", reader)
    )
  }

  /**
   * The value must not be null. Every day is always written, including empty lists.
   */
  public override fun toJson(writer: JsonWriter, value_: YourWeek?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Monday")
    listOfYourWeekValueAdapter.toJson(writer, value_.monday)
    writer.name("Tuesday")
    listOfYourWeekValueAdapter.toJson(writer, value_.tuesday)
    writer.name("Wednesday")
    listOfYourWeekValueAdapter.toJson(writer, value_.wednesday)
    writer.name("Thursday")
    listOfYourWeekValueAdapter.toJson(writer, value_.thursday)
    writer.name("Friday")
    listOfYourWeekValueAdapter.toJson(writer, value_.friday)
    writer.name("Saturday")
    listOfYourWeekValueAdapter.toJson(writer, value_.saturday)
    writer.name("Sunday")
    listOfYourWeekValueAdapter.toJson(writer, value_.sunday)
    writer.endObject()
  }
}
