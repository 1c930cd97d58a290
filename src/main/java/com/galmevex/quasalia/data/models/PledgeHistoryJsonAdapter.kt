/*
 * Converts PledgeHistory values to and from a JSON object with the keys timestamp and
 * numberOfDays. fromJson gathers each known key into a nullable local while walking the object,
 * and only after the object closes does it reject input lacking either key. toJson writes both
 * keys in a fixed order. The delegate adapters are fetched once from the Moshi instance passed in.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PledgeHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PledgeHistory>() {
    /**
     * selectName returns a key's position in this list, so 0 means timestamp and 1 means
     * numberOfDays; reordering the list would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "numberOfDays",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "timestamp",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "numberOfDays",
        )

    override fun toJson(writer: JsonWriter, history: PledgeHistory?) {
        // A null value fails here with NullPointerException instead of writing JSON null; callers
        // that need null output wrap this adapter with nullSafe().
        history?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, history.timestamp)
        writer.name("numberOfDays")
        intAdapter.toJson(writer, history.numberOfDays)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(PledgeHistory)") }
    }

    override fun fromJson(reader: JsonReader): PledgeHistory {
        // Null here means the key has not been seen yet; the check happens only after the whole
        // object is read.
        var timestamp: Long? = null
        var numberOfDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value, and an explicit JSON null is
                // rejected at once rather than treated as absent.
                0 ->                     timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp", "timestamp", reader)
                1 ->
                    numberOfDays =
                        intAdapter.fromJson(reader)?: throw unexpectedNull(
                            "numberOfDays",
                            "numberOfDays",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"numberOfDays": 3} the loop ends with timestamp still null, so this throws before
        // any PledgeHistory is built.
        val timestampValue =
            timestamp
                ?:
                throw missingProperty("timestamp", "timestamp", reader)
        val numberOfDaysValue =
            numberOfDays
                ?:
                throw missingProperty("numberOfDays", "numberOfDays", reader)
        return PledgeHistory(
            timestamp = timestampValue,
            numberOfDays = numberOfDaysValue,
        )
    }
}
