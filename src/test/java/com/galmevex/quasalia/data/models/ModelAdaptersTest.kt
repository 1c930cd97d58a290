/*
 * Checks the models' Moshi adapters. Each test parses JSON into a model and checks the mapped
 * fields and the defaults. Where a model is written back, the test parses it again and compares
 * the result for a full round trip. The last test checks the exact JsonDataException messages for
 * a missing field and for a null required field. Every adapter comes from a bare Moshi instance,
 * so the models' own @JsonClass annotations decide the mapping.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own Moshi adapters, found by Moshi through @JsonClass as the app's Moshi finds them. */
class ModelAdaptersTest {
    /**
     * Nothing is registered on the builder, so each model's adapter is the one its annotation
     * provides.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsCmsScreenAndDrinkGroupAndWritesThemBack() {
        // The properties are key/value pairs that the screen exposes as fields: first_button_title
        // becomes firstButtonTitle, and hide_header "TRUE" becomes hideHeader.
        val screenJson = """{"id":7,"slug":"this_week_dialog_info_1","type":"dialog","title":"Hello",
            "analyticsTag":null,"description":"d","properties":[{"key":"first_button_title","value":"OK"},
            {"key":"hide_header","value":"TRUE"}],"media":[],"articles_ids":[1,2],"children_ids":[],"version":3}"""
        val screenAdapter = moshi.adapter(ScreenContentV2::class.java)
        val screen = screenAdapter.fromJson(screenJson)!!
        assertEquals("this_week_dialog_info_1", screen.slug)
        assertEquals("OK", screen.firstButtonTitle)
        assertTrue(screen.hideHeader)
        // No second_button_title key is present, so the field is an empty string rather than null.
        assertEquals("", screen.secondButtonTitle)
        // The integers in articles_ids are read as Long.
        assertEquals(listOf(1L, 2L), screen.articlesIds)
        assertEquals(3, screen.version)
        // Writing and reading back must give an equal model, so toJson keeps every field that
        // fromJson fills.
        assertEquals(screen, screenAdapter.fromJson(screenAdapter.toJson(screen)))

        // The snake_case keys map to differently named fields: subtype to types, strength to
        // strengths, quantity to quantities, and icon_id to iconId.
        val groupJson = """{"id":1,"name":"Beer","icon_id":"icon_beer","subtype":[{"id":3,"name":"Lager"}],
            "strength":[{"id":1,"name":"Regular","value":5.0,"kcal":0.5,"unit_cost":1.0}],
            "quantity":[{"id":2,"name":"Pint","value":568.0,"price_per_unit":4.0}]}"""
        val groupAdapter = moshi.adapter(DrinkGroup::class.java)
        val group = groupAdapter.fromJson(groupJson)!!
        assertEquals(DrinkSubtype(3, "Lager"), group.types.single())
        // The quantity's toString joins its name and its volume: "Pint" and 568.0 give "Pint
        // 568ml".
        assertEquals("Pint 568ml", group.quantities.single().toString())
        assertEquals(group, groupAdapter.fromJson(groupAdapter.toJson(group)))

        // A drink of count 2 built from the parsed group's first subtype, strength and quantity.
        val drink = Drink(group.name, group.types[0], group.iconId, 2, group.strengths[0], group.quantities[0])
        // The expected 5.68 equals 2 × 568 × 5.0 / 1000.
        assertEquals(5.68f, drink.calculateTotalUnits(), 0.001f)
        // The expected 568 equals 2 × 568 × 0.5, the strength's kcal.
        assertEquals(568, drink.calculateCalories())
        // Built from the count, the quantity's name in the plural and the lowercased subtype name.
        assertEquals("2 pints of lager", drink.toDrinkDiaryString())
    }

    @Test
    fun absentOptionalKeysTakeTheModelsDefaults() {
        // The "id" key fills deviceId; every key left out takes the constructor default, which the
        // next lines check.
        val user = moshi.adapter(UserData::class.java).fromJson("""{"id":"device-1","age":40}""")!!
        assertEquals("device-1", user.deviceId)
        assertEquals(40, user.age)
        assertTrue(user.showThisWeekInfo)
        assertFalse(user.onbordingCompleted)
        assertEquals(0, user.remindersMinute)

        // With no second key the day counts as not free.
        val day = moshi.adapter(FreeDay::class.java).fromJson("""{"day":"Monday"}""")!!
        assertEquals(FreeDay("Monday", false), day)
    }

    @Test
    fun aMissingOrNullRequiredFieldGetsTheAdaptersError() {
        // runCatching turns the thrown exception into a value; if parsing succeeded,
        // exceptionOrNull gives null and the type check fails.
        val missing = runCatching {
            moshi.adapter(ScreenContentV2::class.java).fromJson("""{"id":7,"type":"dialog"}""")
        }.exceptionOrNull()
        assertTrue(missing is JsonDataException)
        // A key that is left out gives "Required value … missing", with the path at the JSON root
        // "$".
        assertEquals("Required value 'slug' missing at $", missing!!.message)

        val nulled = runCatching {
            // An explicit null for a non-null field gives a different message, with the path
            // pointing at the field, "$.name".
            moshi.adapter(DrinkQuantity::class.java).fromJson("""{"id":1,"name":null,"value":1,"price_per_unit":1}""")
        }.exceptionOrNull()
        assertTrue(nulled is JsonDataException)
        assertEquals("Non-null value 'name' was null at $.name", nulled!!.message)
    }
}
