/*
 * Holds one day's record for Moshi and Java serialization, with a status code and its drinks. If
 * the drinks key is missing, the list is empty.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DailyStatus(

	@Json(name = "day")
	val day: Long,
	@Json(name = "dayStatus")
	val dayStatus: Int,
	@Json(name = "drinks")
	val drinks: List<Drink> = emptyList()
) : Serializable {
	companion object {
		const val DAY_DRINK_FREE = 0
		const val DAY_HAD_DRINK = 1
		const val DAY_NOT_ENTERED = -1
	}
}
