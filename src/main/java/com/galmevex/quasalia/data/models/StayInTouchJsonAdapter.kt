/*
 * Converts StayInTouch objects to and from a JSON object with ten capitalized keys, such as
 * ProductToken and DaysSinceDownload. fromJson reads the object once. It matches each key against
 * a fixed options table, stores the value in a local variable and clears that key's bit in a mask.
 * If all ten keys appeared, it calls the constructor directly. Otherwise it calls, through
 * reflection, the Kotlin constructor that fills unset parameters from their defaults, and caches
 * that constructor in a shared field for later calls. toJson writes all ten keys in one fixed
 * order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StayInTouchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StayInTouch>() {
    /**
     * selectName returns the index of a name in this table. The order must therefore match the
     * when branches in fromJson and the bit each branch clears: index n clears bit 1 shl n, so
     * index 5 (PHEOptIn) clears 32.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ProductToken",
            "Firstname",
            "Lastname",
            "Email",
            "PostCode",
            "PHEOptIn",
            "Gender",
            "DaysSinceDownload",
            "UserAppId",
            "OnlineSignUp",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productToken")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "daysSinceDownload")

    /**
     * Holds the result of the reflective constructor lookup. It is volatile, so a value stored by
     * one thread is seen by other threads. Two threads that both find it null each look the
     * constructor up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<StayInTouch>? = null

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("StayInTouch")
            append(')')
        }

    override fun fromJson(reader: JsonReader): StayInTouch? {
        reader.beginObject()
        var productToken: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null
        var postCode: String? = null
        var PHEOptIn: String? = null
        var gender: String? = null
        // Starts at 0 rather than null. A JSON null for DaysSinceDownload throws instead of being
        // stored, so this stays non-null and the !! below cannot fail.
        var daysSinceDownload: Int? = 0
        var userAppId: String? = null
        var onlineSignUp: String? = null
        // All 32 bits start set. Each key that is read clears its own bit, so a bit still set
        // among the low ten marks a parameter that was absent from the JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            // If a key is repeated, the later value replaces the earlier one and the same bit is
            // cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader ends up
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    postCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    PHEOptIn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    daysSinceDownload =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSinceDownload", "DaysSinceDownload", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    userAppId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    onlineSignUp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 is -1 with the low ten bits cleared, which happens only when every key
        // appeared. Example: JSON with only Email and DaysSinceDownload leaves mask = -1 and not 8
        // and not 128 = 0xFFFFFF77, so the else branch runs.
        if (mask == 0xFFFFFC00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StayInTouch(
                productToken = productToken,
                firstname = firstname,
                lastname = lastname,
                email = email,
                postCode = postCode,
                PHEOptIn = PHEOptIn,
                gender = gender,
                daysSinceDownload = daysSinceDownload!!,
                userAppId = userAppId,
                onlineSignUp = onlineSignUp,
            )
        } else {
            // The parameter types are the ten properties, then an Int bit mask, then the
            // default-constructor marker. The set bits in the mask tell that constructor which
            // parameters to replace with their declared defaults. The values passed in those
            // positions, null or the initial 0, are then not used.
            val localConstructor: Constructor<StayInTouch> =
                this.constructorRef ?: StayInTouch::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                /* productToken = */ productToken,
                /* firstname = */ firstname,
                /* lastname = */ lastname,
                /* email = */ email,
                /* postCode = */ postCode,
                /* PHEOptIn = */ PHEOptIn,
                /* gender = */ gender,
                /* daysSinceDownload = */ daysSinceDownload,
                /* userAppId = */ userAppId,
                /* onlineSignUp = */ onlineSignUp,
                /* mask = */ mask,
                /* markerParam = */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StayInTouch?,
    ) {
        // A null object is rejected instead of being written as JSON null. Callers who need null
        // output wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in the same key order as the options table, using the same
        // capitalized key names.
        writer.beginObject()
        writer.name("ProductToken")
        nullableStringAdapter.toJson(writer, value_.productToken)
        writer.name("Firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("Lastname")
        nullableStringAdapter.toJson(writer, value_.lastname)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("PostCode")
        nullableStringAdapter.toJson(writer, value_.postCode)
        writer.name("PHEOptIn")
        nullableStringAdapter.toJson(writer, value_.PHEOptIn)
        writer.name("Gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("DaysSinceDownload")
        intAdapter.toJson(writer, value_.daysSinceDownload)
        writer.name("UserAppId")
        nullableStringAdapter.toJson(writer, value_.userAppId)
        writer.name("OnlineSignUp")
        nullableStringAdapter.toJson(writer, value_.onlineSignUp)
        writer.endObject()
    }
}
