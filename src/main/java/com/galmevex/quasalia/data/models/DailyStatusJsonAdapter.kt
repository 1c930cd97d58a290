/*
 * Converts DailyStatus to and from a JSON object with the keys day, dayStatus and drinks, in the
 * shape of a Moshi generated adapter. fromJson puts each field into a nullable local and uses a
 * bit mask to record whether drinks appeared. It then calls either the primary constructor or a
 * reflected default-argument constructor, so that DailyStatus supplies its own default for drinks.
 * toJson always writes all three keys in a fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyStatusJsonAdapter(moshi: Moshi) : JsonAdapter<DailyStatus>() {
    /**
     * The order here sets the indexes that selectName returns, so when branches 0, 1 and 2 must
     * stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "dayStatus", "drinks")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "day")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "dayStatus")
    private val listOfDrinkAdapter: JsonAdapter<List<Drink>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Drink::class.java),
            emptySet(),
            "drinks"
        )

    @Volatile
    private var constructorRef: Constructor<DailyStatus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DailyStatus"})"


    override fun fromJson(reader: JsonReader): DailyStatus {
        var day: Long? = null
        var dayStatus: Int? = null
        var drinks: List<Drink>? = null
        // Bit mask of parameters still to be defaulted. Starting at -1 sets every bit, and only
        // bit 2, for drinks, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    day = longAdapter.fromJson(reader)
                    if (day == null) {
                        // An explicit JSON null for a non-null field fails here, while an absent
                        // key is reported after the loop as missing.
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                }

                1 -> {
                    dayStatus = intAdapter.fromJson(reader)
                    if (dayStatus == null) {
                        throw Util.unexpectedNull("dayStatus", "dayStatus", reader)
                    }
                }

                2 -> {
                    drinks = listOfDrinkAdapter.fromJson(reader)
                    if (drinks == null) {
                        throw Util.unexpectedNull("drinks", "drinks", reader)
                    }
                    // -5 is every bit except the value 4, so this clears bit 2: -1 and -5 gives
                    // -5.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // A mask of -5 means drinks was read, so every argument is known and the plain constructor
        // is used; drinks is non-null here, which makes the cast hold.
        if (mask0 == -5) {
            if (day == null) {
                throw Util.missingProperty("day", "day", reader)
            }
            val day_ = day as Long
            if (dayStatus == null) {
                throw Util.missingProperty("dayStatus", "dayStatus", reader)
            }
            val dayStatus_ = dayStatus as Int
            return DailyStatus(day_, dayStatus_, drinks as List<Drink>)
        } else {
            // drinks was absent: the synthetic constructor fills in its default
            var constructor = constructorRef
            if (constructor == null) {
                // Matches the Kotlin synthetic constructor: the three properties, then the int
                // mask, then a marker argument.
                constructor = DailyStatus::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            if (day == null) {
                throw Util.missingProperty("day", "day", reader)
            }
            if (dayStatus == null) {
                throw Util.missingProperty("dayStatus", "dayStatus", reader)
            }
            // mask0 is still -1 here, so bit 2 tells the constructor to use the default for drinks
            // in place of the null passed; the marker is always null.
            val result: DailyStatus = constructor.newInstance(day, dayStatus, drinks, mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, status: DailyStatus?) {
        if (status == null) {
            // Writing a null DailyStatus needs the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        longAdapter.toJson(writer, status.day)
        writer.name("dayStatus")
        intAdapter.toJson(writer, status.dayStatus)
        writer.name("drinks")
        listOfDrinkAdapter.toJson(writer, status.drinks)
        writer.endObject()
    }
}
