/*
 * Converts ScreenContent to and from a JSON object with nine keys. fromJson reads matched keys
 * into nullable locals, skips unknown keys, and records in a bit mask whether properties, the one
 * constructor parameter with a default, was present. When properties was present it calls the
 * constructor directly; otherwise it calls the Kotlin synthetic default-arguments constructor
 * found by reflection and cached in constructorRef. Both paths throw if any of the seven string
 * fields is missing. toJson writes all nine keys in a fixed order, including null lists.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ScreenContentJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenContent>() {
    /**
     * The position of each name here is the index handled in fromJson, and properties' position 8
     * is also the mask bit cleared when it is read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "header",
        "title",
        "description",
        "button_title",
        "button_action",
        "button_style",
        "media",
        "properties",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "slug",
        )

    /**
     * The list adapters may return null, so a JSON null for media or properties is accepted rather
     * than rejected as the string fields are.
     */
    private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
        moshi.adapter<List<Media>?>(
            Types.newParameterizedType(List::class.java, Media::class.java),
            emptySet(),
            "media",
        )

    private val nullableListOfPropertyAdapter: JsonAdapter<List<Property>?> =
        moshi.adapter<List<Property>?>(
            Types.newParameterizedType(List::class.java, Property::class.java),
            emptySet(),
            "properties",
        )

    @Volatile
    private var constructorRef: Constructor<ScreenContent>? = null

    override fun toJson(writer: JsonWriter, content: ScreenContent?) {
        // A null ScreenContent cannot be written by this adapter directly; wrap it with nullSafe()
        // for that.
        content?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, content.slug)
        writer.name("header")
        stringAdapter.toJson(writer, content.header)
        writer.name("title")
        stringAdapter.toJson(writer, content.title)
        writer.name("description")
        stringAdapter.toJson(writer, content.description)
        writer.name("button_title")
        stringAdapter.toJson(writer, content.buttonTitle)
        writer.name("button_action")
        stringAdapter.toJson(writer, content.buttonAction)
        writer.name("button_style")
        stringAdapter.toJson(writer, content.buttonStyle)
        writer.name("media")
        nullableListOfMediaAdapter.toJson(writer, content.media)
        writer.name("properties")
        nullableListOfPropertyAdapter.toJson(writer, content.properties)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(ScreenContent)") }
    }

    override fun fromJson(reader: JsonReader): ScreenContent {
        var slug: String? = null
        var header: String? = null
        var title: String? = null
        var description: String? = null
        var buttonTitle: String? = null
        var buttonAction: String? = null
        var buttonStyle: String? = null
        var media: List<Media>? = null
        var properties: List<Property>? = null
        // Starts with every bit set; each set bit tells the synthetic constructor to use the
        // default for the parameter at that position, and only properties has a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Explicit nulls for any of the seven string keys throw at once; a repeated
                    // key keeps its last value.
                    slug =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("slug", "slug", reader)
                }
                1 -> {
                    header =
                        stringAdapter.fromJson(reader)?: throw unexpectedNull(
                            "header_",
                            "header",
                            reader,
                        )
                }
                2 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("title", "title", reader)
                }
                3 -> {
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("description", "description", reader)
                }
                4 -> {
                    buttonTitle =
                        stringAdapter.fromJson(reader)?: throw unexpectedNull(
                            "buttonTitle",
                            "button_title",
                            reader,
                        )
                }
                5 -> {
                    buttonAction =
                        stringAdapter.fromJson(reader)?: throw unexpectedNull(
                            "buttonAction",
                            "button_action",
                            reader,
                        )
                }
                6 -> {
                    buttonStyle =
                        stringAdapter.fromJson(reader)?: throw unexpectedNull(
                            "buttonStyle",
                            "button_style",
                            reader,
                        )
                }
                // Media has no default value, so an absent key simply leaves it null and needs no
                // mask bit.
                7 -> media = nullableListOfMediaAdapter.fromJson(reader)

                8 -> {
                    properties = nullableListOfPropertyAdapter.fromJson(reader)
                    // 0xfffffeff has only bit 8 cleared, so this records that properties appeared,
                    // even when its JSON value was null.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For JSON that includes "properties": null the mask equals 0xfffffeff and the direct call
        // passes null; when the key is absent the mask stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ScreenContent(
                slug = slug?: throw missingProperty("slug", "slug", reader),
                header = header?: throw missingProperty("header_", "header", reader),
                title = title?: throw missingProperty("title", "title", reader),
                description = description?: throw missingProperty("description", "description", reader),
                buttonTitle = buttonTitle?: throw missingProperty("buttonTitle", "button_title", reader),
                buttonAction = buttonAction?: throw missingProperty("buttonAction", "button_action", reader),
                buttonStyle = buttonStyle?: throw missingProperty("buttonStyle", "button_style", reader),
                media = media,
                properties = properties,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScreenContent> =
                this.constructorRef ?: ScreenContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // The arguments follow the parameter types in the lookup: nine fields, the mask, then
            // null for the marker slot. With bit 8 set the constructor ignores the passed
            // properties and applies its declared default of null.
            return localConstructor.newInstance(
                slug ?: throw missingProperty("slug", "slug", reader),
                header ?: throw missingProperty("header_", "header", reader),
                title ?: throw missingProperty("title", "title", reader),
                description ?: throw missingProperty("description", "description", reader),
                buttonTitle ?: throw missingProperty("buttonTitle", "button_title", reader),
                buttonAction ?: throw missingProperty("buttonAction", "button_action", reader),
                buttonStyle ?: throw missingProperty("buttonStyle", "button_style", reader),
                media,
                properties,
                mask0,
                null,
            )
        }
    }
}
