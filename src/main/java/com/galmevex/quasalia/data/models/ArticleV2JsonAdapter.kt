/*
 * Converts ArticleV2 objects to and from JSON objects with Moshi. fromJson reads each name, finds
 * its position in the options table, and decodes the value with one of the per-type delegate
 * adapters built in the constructor. Nineteen properties must be present and non-null, while the
 * last four may be absent. A bitmask records which of those four appeared. When all four appeared,
 * the primary constructor is called directly; otherwise a reflectively found defaults constructor
 * receives the mask so the absent ones take their declared defaults. toJson writes every property
 * back in the same fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only at construction, to resolve the delegate adapters. After that the
 * only state kept across calls is the cached constructor.
 */
class ArticleV2JsonAdapter(moshi: Moshi) : JsonAdapter<ArticleV2>() {
    @Volatile
    private var constructorRef: Constructor<ArticleV2>? = null

    /**
     * selectName returns a name's index in this list, so the order here must match the branch
     * numbers in fromJson. relatedArticles sits at index 21 and feeds the relatedInfoPages
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "slug", "published", "title", "description",
        "type", "destination", "content", "category",
        "analyticsTag", "platform", "imageUrl", "buttonTitle",
        "buttonAnalyticsTag", "buttonUrl", "buttonAccessibilityLabel",
        "categoryId", "categoryLabel", "categoryPosition",
        "relatedSectionTitle", "relatedSectionDescription", "relatedArticles", "categoryView"
    )

    /**
     * One delegate per value type is shared by every property of that type. The trailing name only
     * labels this lookup and does not bind the adapter to that one property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "slug"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "published"
    )
    private val listOfArticleV2ContentAdapter: JsonAdapter<List<ArticleV2Content>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ArticleV2Content::class.java), emptySet(), "content"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "category"
    )
    /**
     * Uses the same String type as stringAdapter. The two differ only in how fromJson treats a
     * null result: required fields throw on null, and the two nullable fields keep it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "relatedSectionTitle"
    )
    /**
     * javaObjectType gives the boxed java.lang.Long, because a List type argument cannot be the
     * primitive long that longAdapter uses.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "relatedInfoPages"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ArticleV2)"

    /**
     * A required property that is JSON null throws unexpectedNull while it is being read. One that
     * is absent throws missingProperty only after the closing brace has been consumed.
     */
    override fun fromJson(reader: JsonReader): ArticleV2 {
        reader.beginObject()
        // All 32 bits start set. Reading an optional property clears its bit, 19 for
        // relatedSectionTitle through 22 for categoryView, which matches that parameter's position
        // in the constructor. Bits 0–18 are never cleared.
        var mask0 = -1
        // Each local starts null, so after the loop null means the key never appeared. For the two
        // nullable fields it can also mean the key appeared as null, which the mask tells apart.
        var id: Long? = null
        var slug: String? = null
        var published: Boolean? = null
        var title: String? = null
        var description: String? = null
        var type: String? = null
        var destination: String? = null
        var content: List<ArticleV2Content>? = null
        var category: Int? = null
        var analyticsTag: String? = null
        var platform: String? = null
        var imageUrl: String? = null
        var buttonTitle: String? = null
        var buttonAnalyticsTag: String? = null
        var buttonUrl: String? = null
        var buttonAccessibilityLabel: String? = null
        var categoryId: Int? = null
        var categoryLabel: String? = null
        var categoryPosition: Int? = null
        var relatedSectionTitle: String? = null
        var relatedSectionDescription: String? = null
        var relatedInfoPages: List<Long>? = null
        var categoryView: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, nested objects
                    // included, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property throws at once, naming both the Kotlin
                // property and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                2 -> published = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published", "published", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                7 -> content = listOfArticleV2ContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                8 -> category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                9 -> analyticsTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsTag", "analyticsTag", reader)
                10 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                11 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                12 -> buttonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonTitle", "buttonTitle", reader)
                13 -> buttonAnalyticsTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonAnalyticsTag", "buttonAnalyticsTag", reader)
                14 -> buttonUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonUrl", "buttonUrl", reader)
                15 -> buttonAccessibilityLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonAccessibilityLabel", "buttonAccessibilityLabel", reader)
                16 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                17 -> categoryLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryLabel", "categoryLabel", reader)
                18 -> categoryPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryPosition", "categoryPosition", reader)
                19 -> {
                    relatedSectionTitle = nullableStringAdapter.fromJson(reader)
                    // -524289 is ~0x80000, which clears bit 19. The bit is cleared even when the
                    // value read is null, so an explicit null is passed through instead of the
                    // default.
                    mask0 = mask0 and -524289
                }
                20 -> {
                    relatedSectionDescription = nullableStringAdapter.fromJson(reader)
                    // -1048577 is ~0x100000, which clears bit 20 in the same way.
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    // The JSON key is relatedArticles while the property is relatedInfoPages. A
                    // present null throws, but an absent key leaves bit 21 set so the default
                    // applies.
                    relatedInfoPages = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("relatedInfoPages", "relatedArticles", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    categoryView = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryView", "categoryView", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                else -> continue
            }
        }
        reader.endObject()

        // All properties with default values were present, so the primary constructor can be used
        if (mask0 == -7864321) {
            // -7864321 is ~0x780000, meaning bits 19–22 are all cleared. The casts on
            // relatedInfoPages and categoryView hold because their branches clear a bit only after
            // a non-null read.
            return ArticleV2(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                published = published ?: throw Util.missingProperty("published", "published", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                analyticsTag = analyticsTag ?: throw Util.missingProperty("analyticsTag", "analyticsTag", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                buttonTitle = buttonTitle ?: throw Util.missingProperty("buttonTitle", "buttonTitle", reader),
                buttonAnalyticsTag = buttonAnalyticsTag ?: throw Util.missingProperty("buttonAnalyticsTag", "buttonAnalyticsTag", reader),
                buttonUrl = buttonUrl ?: throw Util.missingProperty("buttonUrl", "buttonUrl", reader),
                buttonAccessibilityLabel = buttonAccessibilityLabel ?: throw Util.missingProperty("buttonAccessibilityLabel", "buttonAccessibilityLabel", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                categoryLabel = categoryLabel ?: throw Util.missingProperty("categoryLabel", "categoryLabel", reader),
                categoryPosition = categoryPosition ?: throw Util.missingProperty("categoryPosition", "categoryPosition", reader),
                relatedSectionTitle = relatedSectionTitle,
                relatedSectionDescription = relatedSectionDescription,
                relatedInfoPages = relatedInfoPages as List<Long>,
                categoryView = categoryView as String
            )
        }

        // This is reached when at least one of the four optional keys was absent. The parameter
        // list mirrors the primary constructor plus the Int mask and DefaultConstructorMarker that
        // Kotlin adds to its defaults constructor. For parameters that declare a default, a set
        // bit makes that constructor use the default instead of the passed value. Example: JSON
        // lacking only categoryView leaves bit 22 set, so mask0 is ~0x380000 = -3670017. The
        // direct path is skipped, and categoryView receives its declared default while the passed
        // null is ignored.
        val constructor = this.constructorRef ?: ArticleV2::class.java.getDeclaredConstructor(
            Long::class.java,   // id
            String::class.java, // slug
            Boolean::class.java,// published
            String::class.java, // title
            String::class.java, // description
            String::class.java, // type
            String::class.java, // destination
            List::class.java,   // content
            Int::class.java,    // category
            String::class.java, // analyticsTag
            String::class.java, // platform
            String::class.java, // imageUrl
            String::class.java, // buttonTitle
            String::class.java, // buttonAnalyticsTag
            String::class.java, // buttonUrl
            String::class.java, // buttonAccessibilityLabel
            Int::class.java,    // categoryId
            String::class.java, // categoryLabel
            Int::class.java,    // categoryPosition
            String::class.java, // relatedSectionTitle
            String::class.java, // relatedSectionDescription
            List::class.java,   // relatedInfoPages
            String::class.java, // categoryView
            Int::class.java,    // mask0
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Arguments go in constructor order, and required ones are still checked for absence here.
        // The trailing null fills the marker slot.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            slug ?: throw Util.missingProperty("slug", "slug", reader),
            published ?: throw Util.missingProperty("published", "published", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            destination ?: throw Util.missingProperty("destination", "destination", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            category ?: throw Util.missingProperty("category", "category", reader),
            analyticsTag ?: throw Util.missingProperty("analyticsTag", "analyticsTag", reader),
            platform ?: throw Util.missingProperty("platform", "platform", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            buttonTitle ?: throw Util.missingProperty("buttonTitle", "buttonTitle", reader),
            buttonAnalyticsTag ?: throw Util.missingProperty("buttonAnalyticsTag", "buttonAnalyticsTag", reader),
            buttonUrl ?: throw Util.missingProperty("buttonUrl", "buttonUrl", reader),
            buttonAccessibilityLabel ?: throw Util.missingProperty("buttonAccessibilityLabel", "buttonAccessibilityLabel", reader),
            categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            categoryLabel ?: throw Util.missingProperty("categoryLabel", "categoryLabel", reader),
            categoryPosition ?: throw Util.missingProperty("categoryPosition", "categoryPosition", reader),
            relatedSectionTitle,
            relatedSectionDescription,
            relatedInfoPages,
            categoryView,
            mask0,
            null
        )
    }

    /**
     * Writes all 23 keys in declaration order. relatedInfoPages goes out under relatedArticles, so
     * the output reads back through the same options table. Null values in the two nullable fields
     * are handed to nullableStringAdapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value : ArticleV2?) {
        // A null ArticleV2 is rejected rather than written as JSON null. Nullable output needs the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("published")
        booleanAdapter.toJson(writer, value.published)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("content")
        listOfArticleV2ContentAdapter.toJson(writer, value.content)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("analyticsTag")
        stringAdapter.toJson(writer, value.analyticsTag)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("buttonAnalyticsTag")
        stringAdapter.toJson(writer, value.buttonAnalyticsTag)
        writer.name("buttonUrl")
        stringAdapter.toJson(writer, value.buttonUrl)
        writer.name("buttonAccessibilityLabel")
        stringAdapter.toJson(writer, value.buttonAccessibilityLabel)
        writer.name("categoryId")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("categoryLabel")
        stringAdapter.toJson(writer, value.categoryLabel)
        writer.name("categoryPosition")
        intAdapter.toJson(writer, value.categoryPosition)
        writer.name("relatedSectionTitle")
        nullableStringAdapter.toJson(writer, value.relatedSectionTitle)
        writer.name("relatedSectionDescription")
        nullableStringAdapter.toJson(writer, value.relatedSectionDescription)
        writer.name("relatedArticles")
        listOfLongAdapter.toJson(writer, value.relatedInfoPages)
        writer.name("categoryView")
        stringAdapter.toJson(writer, value.categoryView)
        writer.endObject()

    }
}
