/*
 * Reads and writes OldData as JSON by handing each field to an adapter obtained from Moshi at
 * construction. All eight fields are nullable, so fromJson never fails on a missing or null key.
 * It only collects values while scanning the object and builds the result once the object ends.
 * toJson writes the same eight keys in a fixed order, including the capitalized UserAppId key that
 * the reader expects.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OldDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OldData>() {
    /**
     * selectName returns a position in this list, and the numbered branches in fromJson rely on
     * it; UserAppId must match the incoming key exactly, capital U included.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "yourDetails",
            "notifications",
            "yourWeekOld",
            "pledgeDays",
            "weekDrinkData",
            "allPledgeDays",
            "recordedDaysOff",
            "UserAppId",
        )

    private val nullableYourDetailsAdapter: JsonAdapter<YourDetails?> =
        moshi.adapter(YourDetails::class.java, emptySet(), "yourDetails")

    private val nullableNotificationsAdapter: JsonAdapter<Notifications?> =
        moshi.adapter(Notifications::class.java, emptySet(), "notifications")

    private val nullableYourWeekAdapter: JsonAdapter<YourWeek?> =
        moshi.adapter(YourWeek::class.java, emptySet(), "yourWeekOld")

    /**
     * One list adapter serves pledgeDays, allPledgeDays and recordedDaysOff, and the name passed
     * here only labels error messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "pledgeDays",
        )

    private val nullableWeekDrinkDataValueAdapter: JsonAdapter<WeekDrinkDataValue?> =
        moshi.adapter(WeekDrinkDataValue::class.java, emptySet(), "weekDrinkData")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userAppId")

    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(").append("OldData").append(')') }

    override fun fromJson(reader: JsonReader): OldData {
        var yourDetails: YourDetails? = null
        var notifications: Notifications? = null
        var yourWeekOld: YourWeek? = null
        var pledgeDays: List<String>? = null
        var weekDrinkData: WeekDrinkDataValue? = null
        var allPledgeDays: List<String>? = null
        var recordedDaysOff: List<String>? = null
        var userAppId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not listed returns -1 and is skipped along with its whole value, nested or
            // not, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> yourDetails = nullableYourDetailsAdapter.fromJson(reader)
                1 -> notifications = nullableNotificationsAdapter.fromJson(reader)
                2 -> yourWeekOld = nullableYourWeekAdapter.fromJson(reader)
                3 -> pledgeDays = nullableListOfStringAdapter.fromJson(reader)
                4 -> weekDrinkData = nullableWeekDrinkDataValueAdapter.fromJson(reader)
                5 -> allPledgeDays = nullableListOfStringAdapter.fromJson(reader)
                6 -> recordedDaysOff = nullableListOfStringAdapter.fromJson(reader)
                7 -> userAppId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are needed, since a key that never appeared just leaves its variable
        // at null.
        return OldData(
            yourDetails = yourDetails,
            notifications = notifications,
            yourWeekOld = yourWeekOld,
            pledgeDays = pledgeDays,
            weekDrinkData = weekDrinkData,
            allPledgeDays = allPledgeDays,
            recordedDaysOff = recordedDaysOff,
            userAppId = userAppId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OldData?,
    ) {
        // A top-level null is refused, as in the other adapters, and wrapping with nullSafe()
        // allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("yourDetails")
        nullableYourDetailsAdapter.toJson(writer, value.yourDetails)
        writer.name("notifications")
        nullableNotificationsAdapter.toJson(writer, value.notifications)
        writer.name("yourWeekOld")
        nullableYourWeekAdapter.toJson(writer, value.yourWeekOld)
        writer.name("pledgeDays")
        nullableListOfStringAdapter.toJson(writer, value.pledgeDays)
        writer.name("weekDrinkData")
        nullableWeekDrinkDataValueAdapter.toJson(writer, value.weekDrinkData)
        writer.name("allPledgeDays")
        nullableListOfStringAdapter.toJson(writer, value.allPledgeDays)
        writer.name("recordedDaysOff")
        nullableListOfStringAdapter.toJson(writer, value.recordedDaysOff)
        // Spelled exactly as in options, so the written output reads back into the same field.
        writer.name("UserAppId")
        nullableStringAdapter.toJson(writer, value.userAppId)
        writer.endObject()
    }
}
