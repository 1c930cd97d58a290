/*
 * Converts WeekDrinkDataValue to and from a JSON object with the keys units, cost, calories and
 * days. Every property is nullable and has no default, so fromJson needs no presence mask. A
 * missing key and an explicit null both leave the field null, and the object is built directly
 * from the four locals.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeekDrinkDataValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeekDrinkDataValue>() {
    /**
     * selectName returns a key's index in this list, and that index picks the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("units", "cost", "calories", "days")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "units")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "days")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("WeekDrinkDataValue").append(')') }

    override fun fromJson(reader: JsonReader): WeekDrinkDataValue {
        var units: Float? = null
        var cost: Float? = null
        var calories: Float? = null
        var days: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> units = nullableFloatAdapter.fromJson(reader)
                1 -> cost = nullableFloatAdapter.fromJson(reader)
                2 -> calories = nullableFloatAdapter.fromJson(reader)
                3 -> days = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so reading resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeekDrinkDataValue(units, cost, calories, days)
    }

    /**
     * Rejects a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WeekDrinkDataValue?) {
        val obj = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All four keys are written, in the same order as options.
        writer.beginObject()
        writer.name("units")
        nullableFloatAdapter.toJson(writer, obj.units)
        writer.name("cost")
        nullableFloatAdapter.toJson(writer, obj.cost)
        writer.name("calories")
        nullableFloatAdapter.toJson(writer, obj.calories)
        writer.name("days")
        nullableIntAdapter.toJson(writer, obj.days)
        writer.endObject()
    }
}
