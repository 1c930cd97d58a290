/*
 * Converts AppSection to and from JSON with Moshi, matching each JSON key to a field by its
 * position in the options list. Reading collects all seven strings and records in a bitmask which
 * of the two defaulted keys appeared. It then calls either the plain constructor or the defaults
 * constructor, so an absent button_action or button_style keeps its empty-string default. Writing
 * emits the seven keys in a fixed order and hands null values to the shared string adapter.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppSection>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "image_id",
        "image_url",
        "button_title",
        "button_action",
        "button_style"
    )
    /**
     * One adapter serves all seven fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The reflective defaults constructor is looked up on first use and cached. It is volatile so
     * other threads see it, and a race between threads only repeats the lookup.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<AppSection>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AppSection").append(')')
    }

    override fun fromJson(reader: JsonReader): AppSection {
        var title: String? = null
        var description: String? = null
        var imageId: String? = null
        var imageUrl: String? = null
        var buttonTitle: String? = null
        var buttonAction: String? = null
        var buttonStyle: String? = null
        // Bits cleared for properties that have defaults and were read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> imageId = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> buttonTitle = nullableStringAdapter.fromJson(reader)
                5 -> {
                    buttonAction = nullableStringAdapter.fromJson(reader)
                    // 0x20 is bit 5, which maps to the sixth parameter, buttonAction. Clearing it
                    // makes the defaults constructor use the value that was read, even when that
                    // value is null.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    buttonStyle = nullableStringAdapter.fromJson(reader)
                    // 0x40 is bit 6, which maps to buttonStyle, the seventh parameter.
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -97 is -1 minus 32 minus 64, meaning both defaulted keys were read. If only
        // button_action was present, mask0 is -33, so the defaults path runs and buttonStyle
        // becomes an empty string.
        if (mask0 == -97) {
            return AppSection(
                title,
                description,
                imageId,
                imageUrl,
                buttonTitle,
                buttonAction,
                buttonStyle
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values
            val localConstructor: Constructor<AppSection> = this.constructorRef ?: AppSection::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Each bit still set in mask0 makes the
            // constructor ignore the passed argument for that field and use its default instead.
            return localConstructor.newInstance(
                title,
                description,
                imageId,
                imageUrl,
                buttonTitle,
                buttonAction,
                buttonStyle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppSection?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image_id")
        nullableStringAdapter.toJson(writer, value.imageId)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("button_title")
        nullableStringAdapter.toJson(writer, value.buttonTitle)
        writer.name("button_action")
        nullableStringAdapter.toJson(writer, value.buttonAction)
        writer.name("button_style")
        nullableStringAdapter.toJson(writer, value.buttonStyle)
        writer.endObject()
    }
}
