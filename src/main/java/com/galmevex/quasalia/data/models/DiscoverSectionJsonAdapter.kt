/*
 * Reads and writes a DiscoverSection as a JSON object with the keys id, title, position, type,
 * discover and items. Each field's value is handled by a Moshi adapter fetched once in the
 * constructor and reused on every call. fromJson matches each key to an index in a fixed options
 * table and keeps the value in a local nullable variable. After the object closes, it checks the
 * required fields and builds the data class. toJson writes all six names in the same fixed order.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "SpellCheckingInspection",
    "LongLine", "REDUNDANT_PROJECTION")
public class DiscoverSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverSection>() {
    /**
     * The position of each name here is the index that fromJson's when branches match on, so
     * reordering these names without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "position",
        "type", "discover", "items"
    )
    /**
     * The same adapter reads both id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Asking for the boxed Integer type lets a JSON null for discover become null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discover")
    /**
     * The element type is resolved through Moshi, so DiscoverSectionItem needs its own adapter to
     * be available to this Moshi instance.
     */
    private val listOfDiscoverSectionItemAdapter: JsonAdapter<List<DiscoverSectionItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverSectionItem::class.java), emptySet(), "items")
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DiscoverSection")
        append(')') }
    /**
     * title and discover stay null when their keys are absent, so
     * {"id":3,"position":0,"type":"x","items":[]} yields title = null and discover = null. If a
     * key repeats, its last value wins.
     */
    public override fun fromJson(reader: JsonReader): DiscoverSection {
        var _reader: JsonReader = reader
        var id: Int? = null
        var position: Int? = null
        var type: String? = null
        var items: List<DiscoverSectionItem>? = null
        _reader.beginObject()
        var title: String? = null
        var discover: Int? = null
        while (_reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for any name not listed.
            when (_reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(_reader)
                    if (id == null) {
                        // unexpectedNull reports a key that is present with a null value, while
                        // missingProperty after the loop reports a key that never appeared.
                        throw Util.unexpectedNull("id", "id", _reader)
                    }
                }
                1 -> title = this.nullableStringAdapter.fromJson(_reader)
                2 -> {
                    position = this.intAdapter.fromJson(_reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", _reader)
                    }
                }
                3 -> {
                    type = this.stringAdapter.fromJson(_reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", _reader)
                    }
                }
                4 -> discover = this.nullableIntAdapter.fromJson(_reader)
                5 -> {
                    items = this.listOfDiscoverSectionItemAdapter.fromJson(_reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", _reader)
                    }
                }
                -1 -> {
                    // For an unknown key, both the name and its value must be skipped so that the
                    // reader stays aligned for the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // The checks run in the order id, position, type, items, so only the first missing field
        // is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", _reader)
        } else if (position == null) {
            throw Util.missingProperty("position", "position", _reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", _reader)
        } else if (items == null) {
            throw Util.missingProperty("items", "items", _reader)
        } else {
            return DiscoverSection(
        id = id,
        title = title,
        position = position,
        type = type,
        discover = discover,
        items = items)
        } 
    }
    @Suppress("NullableProblems", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    public override fun toJson(writer: JsonWriter, value_: DiscoverSection?) {
        // A null value is rejected, and callers must wrap this adapter with nullSafe() to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.intAdapter.toJson(writer, value_.id)
            writer.name("title")
            this.nullableStringAdapter.toJson(writer, value_.title)
            writer.name("position")
            this.intAdapter.toJson(writer, value_.position)
            writer.name("type")
            this.stringAdapter.toJson(writer, value_.type)
            writer.name("discover")
            this.nullableIntAdapter.toJson(writer, value_.discover)
            writer.name("items")
            this.listOfDiscoverSectionItemAdapter.toJson(writer, value_.items)
            writer.endObject()
        } 
    }
}
