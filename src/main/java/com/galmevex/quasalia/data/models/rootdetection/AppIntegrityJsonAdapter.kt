/*
 * Reads and writes AppIntegrity as a JSON object with four keys: one required string and three
 * optional values. fromJson keeps each value in a local variable. For each of the three optional
 * keys it reads, it also clears a bit in mask, so it knows which keys appeared. When all three
 * appeared, it calls the ordinary constructor. Otherwise it calls the class's default-argument
 * constructor through reflection and passes mask, so absent parameters take their declared
 * defaults. toJson names all four keys in a fixed order.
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

class AppIntegrityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppIntegrity>() {

    private val options: Options = Options.of(
        "appRecognitionVerdict",
        "packageName",
        "certificateSha256Digest",
        "versionCode"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appRecognitionVerdict")

    /**
     * packageName and versionCode share this adapter. An explicit JSON null is accepted and stored
     * as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "packageName")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "certificateSha256Digest"
        )

    /**
     * Holds the reflective constructor after its first lookup. Concurrent first calls may each
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AppIntegrity>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AppIntegrity").append(')')
    }

    override fun fromJson(reader: JsonReader): AppIntegrity {
        var appRecognitionVerdict: String? = null
        var packageName: String? = null
        var certificateSha256Digest: List<String>? = null
        var versionCode: String? = null
        // Example: if only packageName is read, mask becomes -1 and ~2 = -3. If all three are
        // read, it becomes -1 and ~2 and ~4 and ~8 = -15. Bit 0 is never cleared because
        // appRecognitionVerdict has no default.
        var mask = -1 // Bits 1-3 are cleared as the optional parameters are read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appRecognitionVerdict = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appRecognitionVerdict", "appRecognitionVerdict", reader)
                1 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    // A key counts as present even when its value is null, so that null is passed
                    // on instead of the default.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    certificateSha256Digest = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -15 means bits 1-3 are all cleared, so no parameter needs its default.
        return if (mask == -15) {
            // All parameters present, use data class' normal constructor
            AppIntegrity(
                appRecognitionVerdict = appRecognitionVerdict
                    ?: throw Util.missingProperty("appRecognitionVerdict", "appRecognitionVerdict", reader),
                packageName = packageName,
                certificateSha256Digest = certificateSha256Digest,
                versionCode = versionCode
            )
        } else {
            // Some parameters are absent, reflectively invoke synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AppIntegrity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments follow the parameter order of the lookup above, then mask and a null
            // marker. The required verdict is checked while the arguments are evaluated, so a
            // missing key throws before the constructor runs.
            localConstructor.newInstance(
                appRecognitionVerdict ?: throw Util.missingProperty("appRecognitionVerdict", "appRecognitionVerdict", reader),
                packageName,
                certificateSha256Digest,
                versionCode,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppIntegrity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appRecognitionVerdict")
        stringAdapter.toJson(writer, value_.appRecognitionVerdict)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("certificateSha256Digest")
        nullableListOfStringAdapter.toJson(writer, value_.certificateSha256Digest)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value_.versionCode)
        writer.endObject()
    }
}
