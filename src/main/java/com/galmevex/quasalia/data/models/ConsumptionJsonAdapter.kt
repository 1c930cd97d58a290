/*
 * Converts Consumption to and from a JSON object with Moshi. fromJson reads the keys in any order,
 * matching each against the fixed options list, whose positions 0 to 12 pick the branch. It keeps
 * each value in a nullable local and builds the Consumption only after the object closes, so a
 * JSON null or an absent key for any of the thirteen fields raises an error. toJson writes the
 * same thirteen keys in one fixed order. The Int, String and Float delegate adapters are looked up
 * once from the Moshi instance passed in and shared by every field of their type.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ConsumptionJsonAdapter(moshi: Moshi) : JsonAdapter<Consumption>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * numbered branch in fromJson; a new key has to be appended here and given a branch with the
     * same index.
     */
    private val options = JsonReader.Options.of(
        "id",
        "gender",
        "age_min",
        "age_max",
        "avg_units_for_percent_10",
        "avg_units_for_percent_20",
        "avg_units_for_percent_30",
        "avg_units_for_percent_40",
        "avg_units_for_percent_50",
        "avg_units_for_percent_60",
        "avg_units_for_percent_70",
        "avg_units_for_percent_80",
        "avg_units_for_percent_90"
    )
    /**
     * javaPrimitiveType is never null for Int, so the !! cannot throw; this one adapter also reads
     * and writes ageMin and ageMax, not just the field named in the call.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "gender"
    )
    /**
     * A single Float adapter serves all nine percent fields.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "avgUnitsForPercent10"
    )

    /**
     * The capacity of 33 is exactly the length of the result, "GeneratedJsonAdapter(Consumption)":
     * 20 characters for the prefix, 11 for the class name and 2 for the parentheses.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Consumption").append(')')
    }

    /**
     * When a key appears twice, its later value overwrites the earlier one. Extra keys are
     * ignored. The avgUnits list is not read here; the Consumption constructor builds it from the
     * nine percent values.
     */
    override fun fromJson(reader: JsonReader): Consumption {
        var id: Int? = null
        var gender: String? = null
        var ageMin: Int? = null
        var ageMax: Int? = null
        var avgUnitsForPercent10: Float? = null
        var avgUnitsForPercent20: Float? = null
        var avgUnitsForPercent30: Float? = null
        var avgUnitsForPercent40: Float? = null
        var avgUnitsForPercent50: Float? = null
        var avgUnitsForPercent60: Float? = null
        var avgUnitsForPercent70: Float? = null
        var avgUnitsForPercent80: Float? = null
        var avgUnitsForPercent90: Float? = null
        // beginObject throws if the next token is not an object, so a JSON array or scalar fails
        // here before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. On no match it
            // returns -1 and leaves the name unread, which is why the -1 branch skips both the
            // name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "id": null fails at once, and the error names both the Kotlin
                    // property and the JSON key; every branch below follows the same pattern.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    gender = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("gender", "gender", reader)
                }

                2 -> {
                    ageMin =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("ageMin", "age_min", reader)
                }

                3 -> {
                    ageMax =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("ageMax", "age_max", reader)
                }

                4 -> {
                    avgUnitsForPercent10 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent10",
                            "avg_units_for_percent_10",
                            reader
                        )
                }

                5 -> {
                    avgUnitsForPercent20 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent20",
                            "avg_units_for_percent_20",
                            reader
                        )
                }

                6 -> {
                    avgUnitsForPercent30 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent30",
                            "avg_units_for_percent_30",
                            reader
                        )
                }

                7 -> {
                    avgUnitsForPercent40 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent40",
                            "avg_units_for_percent_40",
                            reader
                        )
                }

                8 -> {
                    avgUnitsForPercent50 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent50",
                            "avg_units_for_percent_50",
                            reader
                        )
                }

                9 -> {
                    avgUnitsForPercent60 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent60",
                            "avg_units_for_percent_60",
                            reader
                        )
                }

                10 -> {
                    avgUnitsForPercent70 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent70",
                            "avg_units_for_percent_70",
                            reader
                        )
                }

                11 -> {
                    avgUnitsForPercent80 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent80",
                            "avg_units_for_percent_80",
                            reader
                        )
                }

                12 -> {
                    avgUnitsForPercent90 = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "avgUnitsForPercent90",
                            "avg_units_for_percent_90",
                            reader
                        )
                }

                -1 -> {
                    // For example, {"id": 3, "note": "x", ...} sends "note" here, and both the
                    // name and the string are skipped, so parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any field is checked. A malformed tail therefore fails as a
        // reader error, before any missing-field error can be raised.
        reader.endObject()
        // Any local still null at this point means its key never appeared, and missingProperty
        // throws. For example, an object without "age_max" leaves ageMax null and fails here,
        // naming ageMax and age_max. Because a null value already threw in the loop, a null here
        // can only mean the key was absent.
        return Consumption(
            id = id ?: throw missingProperty("id", "id", reader),
            gender = gender ?: throw missingProperty("gender", "gender", reader),
            ageMin = ageMin ?: throw missingProperty("ageMin", "age_min", reader),
            ageMax = ageMax ?: throw missingProperty("ageMax", "age_max", reader),
            avgUnitsForPercent10 = avgUnitsForPercent10 ?: throw missingProperty(
                "avgUnitsForPercent10",
                "avg_units_for_percent_10",
                reader
            ),
            avgUnitsForPercent20 = avgUnitsForPercent20 ?: throw missingProperty(
                "avgUnitsForPercent20",
                "avg_units_for_percent_20",
                reader
            ),
            avgUnitsForPercent30 = avgUnitsForPercent30 ?: throw missingProperty(
                "avgUnitsForPercent30",
                "avg_units_for_percent_30",
                reader
            ),
            avgUnitsForPercent40 = avgUnitsForPercent40 ?: throw missingProperty(
                "avgUnitsForPercent40",
                "avg_units_for_percent_40",
                reader
            ),
            avgUnitsForPercent50 = avgUnitsForPercent50 ?: throw missingProperty(
                "avgUnitsForPercent50",
                "avg_units_for_percent_50",
                reader
            ),
            avgUnitsForPercent60 = avgUnitsForPercent60 ?: throw missingProperty(
                "avgUnitsForPercent60",
                "avg_units_for_percent_60",
                reader
            ),
            avgUnitsForPercent70 = avgUnitsForPercent70 ?: throw missingProperty(
                "avgUnitsForPercent70",
                "avg_units_for_percent_70",
                reader
            ),
            avgUnitsForPercent80 = avgUnitsForPercent80 ?: throw missingProperty(
                "avgUnitsForPercent80",
                "avg_units_for_percent_80",
                reader
            ),
            avgUnitsForPercent90 = avgUnitsForPercent90 ?: throw missingProperty(
                "avgUnitsForPercent90",
                "avg_units_for_percent_90",
                reader
            )
        )
    }

    /**
     * A null value is rejected with the message shown, not written as JSON null; callers that need
     * nulls must use nullSafe() on this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Consumption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in constructor order, with the same JSON names that options
        // matches, so the output reads back through fromJson into an equal object.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("age_min")
        intAdapter.toJson(writer, value_.ageMin)
        writer.name("age_max")
        intAdapter.toJson(writer, value_.ageMax)
        // The percent values come from the nine individual properties, not from the avgUnits list.
        // A change made to that list after construction therefore never reaches the JSON.
        writer.name("avg_units_for_percent_10")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent10)
        writer.name("avg_units_for_percent_20")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent20)
        writer.name("avg_units_for_percent_30")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent30)
        writer.name("avg_units_for_percent_40")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent40)
        writer.name("avg_units_for_percent_50")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent50)
        writer.name("avg_units_for_percent_60")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent60)
        writer.name("avg_units_for_percent_70")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent70)
        writer.name("avg_units_for_percent_80")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent80)
        writer.name("avg_units_for_percent_90")
        floatAdapter.toJson(writer, value_.avgUnitsForPercent90)
        writer.endObject()
    }
}
