/*
 * Reads and writes ScreenContentV2 as JSON for Moshi. fromJson walks the object once, matches each
 * key against the options table, keeps values in locals and skips unknown keys. A bit mask records
 * which of the three defaulted fields were present and picks either the plain constructor or
 * Kotlin's synthetic defaults constructor. That constructor is found by reflection once and cached
 * in constructorRef. toJson writes all eleven keys in a fixed order using the same names fromJson
 * matches.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScreenContentV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScreenContentV2>() {
  /**
   * Volatile so a constructor cached by one thread is seen by others. Two threads racing may both
   * look it up, and each then stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ScreenContentV2>? = null

  /**
   * selectName returns the index of the matched key in this list, and the when branches in
   * fromJson are keyed by those indexes. Reordering here without changing them misroutes values;
   * articles_ids is index 8, children_ids 9 and version 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "slug",
      "type",
      "title",
      "analyticsTag",
      "description",
      "properties",
      "media",
      "articles_ids",
      "children_ids",
      "version")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfScreenContentV2PropertyAdapter:
      JsonAdapter<List<ScreenContentV2Property>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScreenContentV2Property::class.java),
      emptySet(), "properties")

  private val nullableListOfScreenContentV2MediaAdapter:
      JsonAdapter<List<ScreenContentV2Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScreenContentV2Media::class.java),
      emptySet(), "media")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "articlesIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  public override fun fromJson(reader: JsonReader): ScreenContentV2 {
    var articlesIds: List<Long>? = null
    var childrenIds: List<Long>? = null
    reader.beginObject()
    // mask0 starts with all 32 bits set, and a set bit n means parameter n takes its default. Only
    // bits 8, 9 and 10 are cleared below, matching the three parameters that declare defaults.
    var mask0 = -1
    var id: Long? = null
    var slug: String? = null
    var type: String? = null
    var title: String? = null
    var analyticsTag: String? = null
    var description: String? = null
    var properties: List<ScreenContentV2Property>? = null
    var media: List<ScreenContentV2Media>? = null
    // Placeholder only: if version is absent, bit 10 stays set and the defaults constructor
    // replaces this 0 with the declared -1.
    var version: Int = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null value throws unexpectedNull here, during reading. A key
        // that never appears is caught later by missingProperty, once the whole object is read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> analyticsTag = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> properties = nullableListOfScreenContentV2PropertyAdapter.fromJson(reader)
        7 -> media = nullableListOfScreenContentV2MediaAdapter.fromJson(reader)
        8 -> {
          articlesIds = listOfLongAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("articlesIds", "articles_ids", reader)
          // 0xFFFFFEFF is all ones except the 0x100 bit, so only bit 8 is cleared.
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          childrenIds = listOfLongAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("childrenIds", "children_ids", reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
      }
    }
    reader.endObject()
    // Reading all three defaulted keys clears 0x700 from all ones, giving 0xFFFFF8FF. The list
    // casts below hold because branches 8 and 9 must both have run.
    return if (mask0 == 0xFFFFF8FF.toInt()) {
      // All parameters with defaults are provided, invoke using positional parameters.
      ScreenContentV2(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          title = title,
          analyticsTag = analyticsTag,
          description = description,
          properties = properties,
          media = media,
          articlesIds = articlesIds as List<Long>,
          childrenIds = childrenIds as List<Long>,
          version = version
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val componentConstructor = this.constructorRef ?: ScreenContentV2::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Thirteen slots: eleven fields, then the mask, then a null marker slot. Example: JSON
      // lacking only version leaves mask0 at 0xFFFFFCFF, so version becomes -1 and both lists keep
      // what was read.
      val arguments = arrayOfNulls<Any?>(13)
      arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
      arguments[1] = slug ?: throw Util.missingProperty("slug", "slug", reader)
      arguments[2] = type ?: throw Util.missingProperty("type", "type", reader)
      arguments[3] = title
      arguments[4] = analyticsTag
      arguments[5] = description
      arguments[6] = properties
      arguments[7] = media
      arguments[8] = articlesIds
      arguments[9] = childrenIds
      arguments[10] = version
      arguments[11] = mask0
      arguments[12] = null
      val newInstance = componentConstructor.newInstance(*arguments)
      newInstance
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreenContentV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("analyticsTag")
    nullableStringAdapter.toJson(writer, value_.analyticsTag)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("properties")
    nullableListOfScreenContentV2PropertyAdapter.toJson(writer, value_.properties)
    writer.name("media")
    nullableListOfScreenContentV2MediaAdapter.toJson(writer, value_.media)
    // Uses the snake_case names fromJson matches, so the output can be read back by fromJson.
    writer.name("articles_ids")
    listOfLongAdapter.toJson(writer, value_.articlesIds)
    writer.name("children_ids")
    listOfLongAdapter.toJson(writer, value_.childrenIds)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 15 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ScreenContentV2").append(')') }}
