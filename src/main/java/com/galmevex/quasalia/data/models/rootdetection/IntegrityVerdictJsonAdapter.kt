/*
 * Converts IntegrityVerdict to and from a JSON object, handing each of the five properties to a
 * child adapter taken from Moshi at construction. fromJson walks the object's keys and records in
 * a bit mask which defaulted properties appeared. It then builds the result through either the
 * plain constructor or a cached reflective defaults constructor. toJson writes all five names in a
 * fixed order. The only state kept between calls is the lazily cached constructor.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class IntegrityVerdictJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntegrityVerdict>() {
  /**
   * Key order here fixes the indexes that selectName returns, so it must match the when branches
   * in fromJson; reordering one without the other sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestDetails", "appIntegrity",
      "deviceIntegrity", "accountDetails", "environmentDetails")

  private val requestDetailsAdapter: JsonAdapter<RequestDetails> =
      moshi.adapter(RequestDetails::class.java, emptySet(), "requestDetails")

  private val nullableAppIntegrityAdapter: JsonAdapter<AppIntegrity?> =
      moshi.adapter(AppIntegrity::class.java, emptySet(), "appIntegrity")

  private val deviceIntegrityAdapter: JsonAdapter<DeviceIntegrity> =
      moshi.adapter(DeviceIntegrity::class.java, emptySet(), "deviceIntegrity")

  private val nullableAccountDetailsAdapter: JsonAdapter<AccountDetails?> =
      moshi.adapter(AccountDetails::class.java, emptySet(), "accountDetails")

  private val nullableEnvironmentDetailsAdapter: JsonAdapter<EnvironmentDetails?> =
      moshi.adapter(EnvironmentDetails::class.java, emptySet(), "environmentDetails")

  /**
   * Volatile so that other threads see the cached constructor once it is set; if two threads race,
   * both may look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<IntegrityVerdict>? = null

  override fun toString(): String = "GeneratedJsonAdapter(IntegrityVerdict)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): IntegrityVerdict {
    var requestDetails: RequestDetails? = null
    var appIntegrity: AppIntegrity? = null
    var deviceIntegrity: DeviceIntegrity? = null
    var accountDetails: AccountDetails? = null
    var environmentDetails: EnvironmentDetails? = null
    // Every bit starts set; reading appIntegrity, accountDetails or environmentDetails clears bit
    // 1, 3 or 4, matching their constructor positions, so a bit still set later means the property
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails here, while an absent key fails
          // after the loop as a missing property.
          requestDetails = requestDetailsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestDetails", "requestDetails", reader)
        }
        1 -> {
          // A JSON null here also clears the bit and yields null, the same value the default
          // gives.
          appIntegrity = nullableAppIntegrityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deviceIntegrity = deviceIntegrityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceIntegrity", "deviceIntegrity", reader)
        }
        3 -> {
          accountDetails = nullableAccountDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          environmentDetails = nullableEnvironmentDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe5 is -1 with bits 1, 3 and 4 cleared, so it matches only when all three defaulted
    // keys were present; for example, JSON lacking accountDetails leaves 0xffffffed and takes the
    // reflective path.
    if (mask0 == 0xffffffe5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IntegrityVerdict(
          requestDetails = requestDetails ?: throw Util.missingProperty("requestDetails",
          "requestDetails", reader),
          appIntegrity = appIntegrity,
          deviceIntegrity = deviceIntegrity ?: throw Util.missingProperty("deviceIntegrity",
          "deviceIntegrity", reader),
          accountDetails = accountDetails,
          environmentDetails = environmentDetails
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then invoke it directly
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          IntegrityVerdict::class.java.getDeclaredConstructor(RequestDetails::class.java,
          AppIntegrity::class.java, DeviceIntegrity::class.java, AccountDetails::class.java,
          EnvironmentDetails::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Set bits in the mask tell the synthetic constructor which arguments to replace with
      // defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          requestDetails ?: throw Util.missingProperty("requestDetails",
              "requestDetails", reader),
          appIntegrity,
          deviceIntegrity ?: throw Util.missingProperty("deviceIntegrity",
              "deviceIntegrity", reader),
          accountDetails,
          environmentDetails,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether those null entries appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: IntegrityVerdict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestDetails")
    requestDetailsAdapter.toJson(writer, value_.requestDetails)
    writer.name("appIntegrity")
    nullableAppIntegrityAdapter.toJson(writer, value_.appIntegrity)
    writer.name("deviceIntegrity")
    deviceIntegrityAdapter.toJson(writer, value_.deviceIntegrity)
    writer.name("accountDetails")
    nullableAccountDetailsAdapter.toJson(writer, value_.accountDetails)
    writer.name("environmentDetails")
    nullableEnvironmentDetailsAdapter.toJson(writer, value_.environmentDetails)
    writer.endObject()
  }
}
