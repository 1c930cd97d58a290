/*
 * Converts AccountDetails to and from a JSON object with one required key, appLicensingVerdict.
 * fromJson walks the object key by key, matches each name against options and decodes the value
 * through stringAdapter. toJson writes the same key back through that adapter. Null is rejected
 * both ways: a missing or null verdict throws while reading, and a null AccountDetails throws
 * while writing.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class AccountDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountDetails>() {

    private val options: Options = Options.of("appLicensingVerdict")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appLicensingVerdict")

    /**
     * The capacity of 36 is exactly the length of the built text: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AccountDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountDetails {
        var appLicensingVerdict: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for appLicensingVerdict and -1 for any other key, which is then
            // skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    appLicensingVerdict = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appLicensingVerdict", "appLicensingVerdict", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AccountDetails(
            appLicensingVerdict = appLicensingVerdict
                ?: throw Util.missingProperty("appLicensingVerdict", "appLicensingVerdict", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appLicensingVerdict")
        stringAdapter.toJson(writer, value_.appLicensingVerdict)
        writer.endObject()
    }
}
