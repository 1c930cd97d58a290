/*
 * Converts OnboardScreen to and from JSON by hand using Moshi's reader, writer and delegate
 * adapters. fromJson reads keys through the options table into nullable locals and clears bits in
 * a mask when the two defaulted parameters appear. It then either calls the constructor directly
 * or, if a defaulted key was absent, uses Kotlin's synthetic default-argument constructor. That
 * constructor is found by reflection once and cached in constructorRef. toJson writes the nine
 * keys in the same fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("BooleanMethodIsAlwaysInverted", "CascadeIf")
class OnboardScreenJsonAdapter(moshi: Moshi
):JsonAdapter<OnboardScreen>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "image_id",
        "image_url",
        "image_label",
        "button_title",
        "button_action",
        "button_style"
    )

    private val intAdapter:JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter:JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val nullableStringAdapter:JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "imageId")

    @Volatile
    private var constructorRef: Constructor<OnboardScreen>? = null

    override fun fromJson(reader: JsonReader): OnboardScreen {
        // Each local stays null until its key is read. A null id, title or description after the
        // loop therefore means that key was absent.
        var local_id: Int? = null
        var local_title: String? = null
        var local_description: String? = null
        var local_imageid: String? = null
        var local_imageurl: String? = null
        var local_imagelabel: String? = null
        var local_buttontitle: String? = null
        var local_buttonaction: String? = null
        var local_buttonstyle: String? = null
        // Bit mask of defaulted parameters; a bit is cleared once its value was read
        var nums: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and have both name and value skipped. If a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for id, title or description throws unexpectedNull here.
                // An absent key is reported later as missingProperty instead.
                0 -> local_id = this.intAdapter.fromJson(reader)?:throw Util.unexpectedNull("id", "id", reader)
                1 -> local_title = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                2 -> local_description = this.stringAdapter.fromJson(reader)?:throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                // For these nullable keys, an explicit null and an absent key both leave the local
                // as null.
                3 -> local_imageid = this.nullableStringAdapter.fromJson(reader)
                4 -> local_imageurl = this.nullableStringAdapter.fromJson(reader)
                5 -> local_imagelabel = this.nullableStringAdapter.fromJson(reader)
                6 -> local_buttontitle = this.nullableStringAdapter.fromJson(reader)
                7 ->  {
                    local_buttonaction = this.nullableStringAdapter.fromJson(reader)
                    // Bit i stands for constructor parameter i, so 0x80 is buttonAction (index 7)
                    // and 0x100 is buttonStyle (index 8). The bit is cleared even when the value
                    // read is null, so an explicit null is kept rather than replaced by the
                    // default.
                    nums = nums and 0x80.inv()
                }
                8 ->{
                    local_buttonstyle = this.nullableStringAdapter.fromJson(reader)
                    nums = nums and 0x100.inv()
                }
            }
        }

        reader.endObject();

        // All defaulted parameters were present, so the primary constructor can be used
        if (nums == -385) {
            // Even on this path, an absent id, title or description still throws missingProperty.
            return OnboardScreen(
                id = local_id?:throw Util.missingProperty("id", "id", reader),
                title = local_title?:throw Util.missingProperty("title", "title", reader),
                description = local_description?:throw Util.missingProperty("description", "description", reader),
                imageId = local_imageid,
                imageUrl = local_imageurl,
                imageLabel = local_imagelabel,
                buttonTitle = local_buttontitle,
                buttonAction = local_buttonaction,
                buttonStyle = local_buttonstyle
            )

        } else {
            // Reached when a defaulted key was missing. For example, if only button_action was
            // read, nums is -1 & ~0x80 = -129, bit 8 is still set, and buttonStyle receives its
            // default "".
            var localConstructorRef = this.constructorRef

            if (localConstructorRef == null) {
                // The lookup must mirror the constructor exactly: the nine parameter types, then
                // the int mask, then the marker type. Adding a property means updating this list,
                // the options table and the newInstance arguments together.
                localConstructorRef = OnboardScreen::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String ::class.java,
                    String :: class.java,
                    String:: class.java,
                    String :: class.java,
                    String :: class.java,
                    String :: class.java,
                    String :: class.java,
                    String :: class.java,
                    Int :: class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructorRef
            }

            // Bits 0–6 of nums are still set, but those parameters have no defaults, so the values
            // passed for them are used as given. The trailing null fills the marker slot.
            return localConstructorRef!!.newInstance(
                local_id?:throw Util.missingProperty("id", "id", reader),
                local_title?:throw Util.missingProperty("title", "title", reader),
                local_description?:throw Util.missingProperty("description", "description", reader),
                local_imageid,
                local_imageurl,
                local_imagelabel,
                local_buttontitle,
                local_buttonaction,
                local_buttonstyle,
                nums,
                null
            )

        }
    }

    override fun toString(): String {
        // The capacity 35 equals the length of the fixed text.
        return buildString(35) { append("GeneratedJsonAdapter(OnboardScreen)") }
    }

    override fun toJson(writer: JsonWriter, value_: OnboardScreen?) {
        // Null is refused rather than written; the message directs callers to nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val localValue = value_
        // Every key is passed to the writer, including null-valued optional fields, in the same
        // order as the options table.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, localValue.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, localValue.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, localValue.description)
        writer.name("image_id")
        this.nullableStringAdapter.toJson(writer, localValue.imageId)
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, localValue.imageUrl)
        writer.name("image_label")
        this.nullableStringAdapter.toJson(writer, localValue.imageLabel)
        writer.name("button_title")
        this.nullableStringAdapter.toJson(writer, localValue.buttonTitle)
        writer.name("button_action")
        this.nullableStringAdapter.toJson(writer, localValue.buttonAction)
        writer.name("button_style")
        this.nullableStringAdapter.toJson(writer, localValue.buttonStyle)
        writer.endObject();
    }

}
