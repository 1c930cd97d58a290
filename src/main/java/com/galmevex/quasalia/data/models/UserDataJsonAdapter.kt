/*
 * Converts UserData to and from a JSON object with Moshi, using fifteen fixed keys, where the
 * deviceId property travels under the key "id". Reading matches each key by its index in the
 * options table and decodes its value with one of the per-type delegate adapters built from the
 * Moshi instance. It also records each key's presence in a bit mask, which then decides between
 * the plain constructor and a reflective defaults constructor that is cached in constructorRef
 * after its first lookup. Writing emits every property in one fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserData>() {
    /**
     * Key order fixes the index that selectName returns, and each index is tied to one branch and
     * one mask bit in fromJson, so inserting or reordering a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "userId",
        "gender",
        "age",
        "acceptedDays",
        "dailyStatus",
        "remindersHour",
        "remindersMinute",
        "weeklyCalories",
        "weeklyUnits",
        "weeklyCosts",
        "applicationStartTimestamp",
        "remindersTurnOn",
        "showThisWeekInfo",
        "onbordingCompleted",
    )

    /**
     * The third argument is the property name Moshi uses in error messages about this delegate;
     * the same adapter also decodes userId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gender")

    /**
     * Shared by age, remindersHour, remindersMinute, weeklyCalories and weeklyCosts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "acceptedDays"
    )

    private val nullableListOfDailyStatusAdapter: JsonAdapter<List<DailyStatus>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DailyStatus::class.java),
        emptySet(),
        "dailyStatus"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "weeklyUnits")

    /**
     * Built from the primitive long class, unlike the boxed classes behind the nullable delegates.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationStartTimestamp")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "remindersTurnOn")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    /**
     * Throws when id, userId, acceptedDays, applicationStartTimestamp or any of the three flags is
     * present but decodes to null; the nullable properties accept null.
     */
    override fun fromJson(reader: JsonReader): UserData {
        var deviceId: String? = null
        var userId: String? = null
        var gender: String? = null
        var age: Int? = null
        var acceptedDays: List<Long>? = null
        var dailyStatus: List<DailyStatus>? = null
        var remindersHour: Int? = null
        var remindersMinute: Int? = null
        var weeklyCalories: Int? = null
        var weeklyUnits: Double? = null
        var weeklyCosts: Int? = null
        // These four start non-null because the defaults constructor takes primitive long and
        // boolean parameters, and reflection cannot pass null to them even when the mask says the
        // value is ignored.
        var applicationStartTimestamp: Long? = 0L
        var remindersTurnOn: Boolean? = false
        var showThisWeekInfo: Boolean? = false
        var onbordingCompleted: Boolean? = false

        // Each bit still set marks a property that was not present in the JSON
        var mask = -1
        reader.beginObject()

        // A key that appears twice overwrites the earlier value, and its mask bit simply stays
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId", "id", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "userId", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Clearing the bit records presence, not a value, so an explicit JSON null for
                    // gender counts as present and null is passed instead of a default.
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    acceptedDays = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "acceptedDays", "acceptedDays", reader
                        )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dailyStatus = nullableListOfDailyStatusAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    remindersHour = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    remindersMinute = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    weeklyCalories = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    weeklyUnits = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    weeklyCosts = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    applicationStartTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "applicationStartTimestamp", "applicationStartTimestamp", reader
                        )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    remindersTurnOn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "remindersTurnOn", "remindersTurnOn", reader
                        )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    showThisWeekInfo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "showThisWeekInfo", "showThisWeekInfo", reader
                        )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    onbordingCompleted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "onbordingCompleted", "onbordingCompleted", reader
                        )
                    mask = mask and 0x4000.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options, and the name and its whole
                    // value, nested or not, are skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present, so no defaults are needed
        if (mask == -32768) {
            // The casts and !! cannot fail here, since every key was present and each required one
            // was checked non-null when read.
            return UserData(
                deviceId as String,
                userId as String,
                gender,
                age,
                acceptedDays as List<Long>,
                dailyStatus,
                remindersHour,
                remindersMinute,
                weeklyCalories,
                weeklyUnits,
                weeklyCosts,
                applicationStartTimestamp!!,
                remindersTurnOn!!,
                showThisWeekInfo!!,
                onbordingCompleted!!,
            )
        }
        // Otherwise use the synthetic defaults constructor with the mask of missing properties
        val constructor = constructorRef ?: UserData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            List::class.java,
            List::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            // Stored so that later reads with missing keys skip the reflective lookup; @Volatile
            // makes the stored value visible to other threads.
            constructorRef = it
        }
        // Arguments follow the declared parameter order, then the mask that tells the constructor
        // which parameters take their defaults, then null for the marker parameter. For example,
        // an object lacking only "age" leaves bit 3 set, so mask is -32768 + 8 = -32760, and only
        // age takes its default.
        return constructor.newInstance(
            deviceId, userId, gender, age, acceptedDays, dailyStatus, remindersHour, remindersMinute,
            weeklyCalories, weeklyUnits, weeklyCosts, applicationStartTimestamp, remindersTurnOn,
            showThisWeekInfo, onbordingCompleted, mask, null
        )
    }

    /**
     * Null until the first read that lacks at least one key.
     */
    @Volatile
    private var constructorRef: Constructor<UserData>? = null

    /**
     * Rejects a null UserData instead of writing JSON null, then writes all fifteen keys in the
     * same order as options, each through the delegate for its type.
     */
    override fun toJson(writer: JsonWriter, data: UserData?) {
        val value = data ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        // deviceId goes out under "id", matching the key fromJson reads it from.
        writer.name("id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.name("acceptedDays")
        listOfLongAdapter.toJson(writer, value.acceptedDays)
        writer.name("dailyStatus")
        nullableListOfDailyStatusAdapter.toJson(writer, value.dailyStatus)
        writer.name("remindersHour")
        nullableIntAdapter.toJson(writer, value.remindersHour)
        writer.name("remindersMinute")
        nullableIntAdapter.toJson(writer, value.remindersMinute)
        writer.name("weeklyCalories")
        nullableIntAdapter.toJson(writer, value.weeklyCalories)
        writer.name("weeklyUnits")
        nullableDoubleAdapter.toJson(writer, value.weeklyUnits)
        writer.name("weeklyCosts")
        nullableIntAdapter.toJson(writer, value.weeklyCosts)
        writer.name("applicationStartTimestamp")
        longAdapter.toJson(writer, value.applicationStartTimestamp)
        writer.name("remindersTurnOn")
        booleanAdapter.toJson(writer, value.remindersTurnOn)
        writer.name("showThisWeekInfo")
        booleanAdapter.toJson(writer, value.showThisWeekInfo)
        writer.name("onbordingCompleted")
        booleanAdapter.toJson(writer, value.onbordingCompleted)
        writer.endObject()
    }

}
