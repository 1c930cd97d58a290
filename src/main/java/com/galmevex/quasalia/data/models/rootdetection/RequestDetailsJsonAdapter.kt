/*
 * Converts RequestDetails to and from a JSON object. fromJson reads four keys through shared
 * String, nullable String and Long adapters and records in a bit mask whether requestHash
 * appeared. Based on that mask it picks the plain constructor or a cached reflective defaults
 * constructor. toJson writes all four keys in a fixed order. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RequestDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestPackageName", "requestHash", "nonce",
      "timestampMillis")

  /**
   * Shared by requestPackageName and nonce, both of which must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "requestPackageName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestHash")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestampMillis")

  @Volatile
  private var constructorRef: Constructor<RequestDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RequestDetails)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): RequestDetails {
    var requestPackageName: String? = null
    var requestHash: String? = null
    var nonce: String? = null
    var timestampMillis: Long? = null
    // Only bit 1, for requestHash at constructor position 1, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here, while an absent key instead throws
        // missingProperty after the loop.
        0 -> requestPackageName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requestPackageName", "requestPackageName",
                reader)
        1 -> {
          requestHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> nonce = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nonce", "nonce", reader)
        // The value is held in a boxed Long so that null can mean the key was not seen.
        3 -> timestampMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestampMillis", "timestampMillis", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, so the direct constructor runs only when requestHash
    // was present, even as null; without that key the mask stays -1 and the defaults constructor
    // is used.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RequestDetails(
          requestPackageName = requestPackageName ?: throw Util.missingProperty("requestPackageName",
          "requestPackageName", reader),
          requestHash = requestHash,
          nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
          timestampMillis = timestampMillis ?: throw Util.missingProperty("timestampMillis",
          "timestampMillis", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then invoke it directly
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RequestDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments follow constructor order; while its bit is still set, the mask marks requestHash
      // for defaulting, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          requestPackageName ?: throw Util.missingProperty("requestPackageName",
              "requestPackageName", reader),
          requestHash,
          nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
          timestampMillis ?: throw Util.missingProperty("timestampMillis",
              "timestampMillis", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than being written as JSON null; callers that want null output wrap
   * the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: RequestDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestPackageName")
    stringAdapter.toJson(writer, value_.requestPackageName)
    writer.name("requestHash")
    nullableStringAdapter.toJson(writer, value_.requestHash)
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.name("timestampMillis")
    longAdapter.toJson(writer, value_.timestampMillis)
    writer.endObject()
  }
}
