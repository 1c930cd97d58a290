/*
 * Converts JSON objects to and from YourWeekValue instances through Moshi. fromJson matches each
 * key against a fixed name list and decodes its value with one of four delegate adapters. It
 * tracks in an int bit mask whether "empty" was read. If it was, the plain constructor is called;
 * otherwise a defaults-applying constructor is found once by reflection and cached. toJson writes
 * all thirteen properties in a fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class YourWeekValueJsonAdapter(
        moshi: Moshi
) : JsonAdapter<YourWeekValue>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson rely on those
     * positions, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "empty",
            "subcat",
            "strength",
            "percent",
            "size",
            "ml",
            "priceperunit",
            "cals",
            "category",
            "subcategory",
            "icon",
            "volume",
            "amount"
    )

    /**
     * Decodes a non-null Boolean; fromJson turns a JSON null for "empty" into an error instead of
     * storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "empty"
    )

    /**
     * Shared by all eight String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "subcat"
    )

    /**
     * Uses the boxed Float type so a JSON null decodes to null rather than failing; shared by
     * percent and priceperunit.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "percent"
    )

    /**
     * Uses the boxed Int type for the same null handling; shared by cals and amount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "cals"
    )

    /**
     * Holds the reflectively found constructor so the lookup happens once. Volatile makes a value
     * stored by one thread visible to others. If two threads race, both look up the same
     * constructor and either result may be stored.
     */
    @Volatile
    private var constructorRef: Constructor<YourWeekValue>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(YourWeekValue)") }

    /**
     * Reads one JSON object and keeps the last value seen for each known key. It then builds the
     * instance either directly or through the cached constructor, depending on the mask.
     */
    override fun fromJson(reader: JsonReader): YourWeekValue? {
        reader.beginObject()
        var empty: Boolean? = false
        var subcat: String? = null
        var strength: String? = null
        var percent: Float? = null
        var size: String? = null
        var ml: String? = null
        var priceperunit: Float? = null
        var cals: Int? = null
        var category: String? = null
        var subcategory: String? = null
        var icon: String? = null
        var volume: String? = null
        var amount: Int? = null
        // Every bit starts set; bit 0 stands for "empty" and stays set while its default still has
        // to be applied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the JSON do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    empty = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("empty", "empty", reader)
                    // -2 has every bit set except bit 0, so -1 and -2 gives -2 (0xfffffffe), which
                    // marks "empty" as read.
                    mask = mask and -2;
                }
                // For the nullable properties, a missing key and an explicit JSON null both leave
                // null, because these constructor parameters have no defaults.
                1 -> subcat = nullableStringAdapter.fromJson(reader)
                2 -> strength = nullableStringAdapter.fromJson(reader)
                3 -> percent = nullableFloatAdapter.fromJson(reader)
                4 -> size = nullableStringAdapter.fromJson(reader)
                5 -> ml = nullableStringAdapter.fromJson(reader)
                6 -> priceperunit = nullableFloatAdapter.fromJson(reader)
                7 -> cals = nullableIntAdapter.fromJson(reader)
                8 -> category = nullableStringAdapter.fromJson(reader)
                9 -> subcategory = nullableStringAdapter.fromJson(reader)
                10 -> icon = nullableStringAdapter.fromJson(reader)
                11 -> volume = nullableStringAdapter.fromJson(reader)
                12 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // "empty" was present in the JSON, so no default value is needed
        if (mask == 0xfffffffeL.toInt()) {
            return YourWeekValue(
                    empty = empty!!,
                    subcat = subcat,
                    strength = strength,
                    percent = percent,
                    size = size,
                    ml = ml,
                    priceperunit = priceperunit,
                    cals = cals,
                    category = category,
                    subcategory = subcategory,
                    icon = icon,
                    volume = volume,
                    amount = amount
            )
        }

        // Otherwise use the synthetic defaults constructor, which applies the default for "empty"
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Looks up a constructor taking the thirteen property types in declaration order, then
            // an int mask, then a marker type. Boolean is primitive because "empty" is non-null.
            localConstructor = YourWeekValue::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // Fifteen slots: thirteen property values, the mask and the marker.
        val emptyInstance = arrayOfNulls<Any?>(15)
        return localConstructor!!.newInstance(
                *emptyInstance.also { array ->
                    var index = 0
                    array[index++] = empty
                    array[index++] = subcat
                    array[index++] = strength
                    array[index++] = percent
                    array[index++] = size
                    array[index++] = ml
                    array[index++] = priceperunit
                    array[index++] = cals
                    array[index++] = category
                    array[index++] = subcategory
                    array[index++] = icon
                    array[index++] = volume
                    array[index++] = amount
                    // When "empty" was missing the mask is still -1, and its set bit 0 tells the
                    // constructor to use the declared default false instead of the value in slot
                    // 0.
                    array[index++] = mask
                    array[index] = null
                }
        )
    }

    /**
     * Writes every property, including null ones, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: YourWeekValue?) {
        if (value_ == null) {
            // A null value cannot be written here; callers that need null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("empty")
            booleanAdapter.toJson(writer, value_.empty)
            writer.name("subcat")
            nullableStringAdapter.toJson(writer, value_.subcat)
            writer.name("strength")
            nullableStringAdapter.toJson(writer, value_.strength)
            writer.name("percent")
            nullableFloatAdapter.toJson(writer, value_.percent)
            writer.name("size")
            nullableStringAdapter.toJson(writer, value_.size)
            writer.name("ml")
            nullableStringAdapter.toJson(writer, value_.ml)
            writer.name("priceperunit")
            nullableFloatAdapter.toJson(writer, value_.priceperunit)
            writer.name("cals")
            nullableIntAdapter.toJson(writer, value_.cals)
            writer.name("category")
            nullableStringAdapter.toJson(writer, value_.category)
            writer.name("subcategory")
            nullableStringAdapter.toJson(writer, value_.subcategory)
            writer.name("icon")
            nullableStringAdapter.toJson(writer, value_.icon)
            writer.name("volume")
            nullableStringAdapter.toJson(writer, value_.volume)
            writer.name("amount")
            nullableIntAdapter.toJson(writer, value_.amount)
            writer.endObject()
        }
    }
}
