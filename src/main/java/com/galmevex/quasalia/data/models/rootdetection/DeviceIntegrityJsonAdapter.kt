/*
 * Reads and writes DeviceIntegrity as a JSON object whose only key, deviceRecognitionVerdict,
 * holds a list of strings. fromJson clears the single bit of mask when it reads the key. If the
 * key appeared, it calls the ordinary constructor. If the key never appeared, it calls the
 * default-argument constructor through reflection, so the list falls back to empty. toJson writes
 * the list back under the same key.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceIntegrityJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceIntegrity>() {

    private val options: Options = Options.of("deviceRecognitionVerdict")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "deviceRecognitionVerdict")

    /**
     * Set on the first read that lacks the key. Concurrent first calls may each perform the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceIntegrity>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeviceIntegrity").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceIntegrity {
        var deviceRecognitionVerdict: List<String>? = null
        // Example: {} leaves mask at 1 and yields an empty list, while
        // {"deviceRecognitionVerdict":["A"]} clears mask to 0.
        var mask = 0b1 // Parameter is optional with default value

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default
                    // list.
                    deviceRecognitionVerdict = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceRecognitionVerdict", "deviceRecognitionVerdict", reader)
                    mask = mask and 0b1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask is 0 only after the key was read with a non-null list, which is what makes the !!
        // below hold.
        return if (mask == 0) {
            // All parameters present, use data class' normal constructor
            DeviceIntegrity(
                deviceRecognitionVerdict = deviceRecognitionVerdict!!
            )
        } else {
            // Some parameters are absent, reflectively invoke synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: DeviceIntegrity::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // deviceRecognitionVerdict is null on this path. Bit 0 of mask tells the constructor
            // to ignore it and use emptyList().
            localConstructor.newInstance(
                deviceRecognitionVerdict,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceIntegrity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceRecognitionVerdict")
        listOfStringAdapter.toJson(writer, value_.deviceRecognitionVerdict)
        writer.endObject()
    }
}
