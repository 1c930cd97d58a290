package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Consumption(

	@Json(name = "id")
	val id: Int,
	@Json(name = "gender")
	val gender: String,
	@Json(name = "age_min")
	val ageMin: Int,
	@Json(name = "age_max")
	val ageMax: Int,
	@Json(name = "avg_units_for_percent_10")
	val avgUnitsForPercent10: Float,
	@Json(name = "avg_units_for_percent_20")
	val avgUnitsForPercent20: Float,
	@Json(name = "avg_units_for_percent_30")
	val avgUnitsForPercent30: Float,
	@Json(name = "avg_units_for_percent_40")
	val avgUnitsForPercent40: Float,
	@Json(name = "avg_units_for_percent_50")
	val avgUnitsForPercent50: Float,
	@Json(name = "avg_units_for_percent_60")
	val avgUnitsForPercent60: Float,
	@Json(name = "avg_units_for_percent_70")
	val avgUnitsForPercent70: Float,
	@Json(name = "avg_units_for_percent_80")
	val avgUnitsForPercent80: Float,
	@Json(name = "avg_units_for_percent_90")
	val avgUnitsForPercent90: Float
) : Serializable {
	@Transient
	var avgUnits = listOf(
		avgUnitsForPercent10,
		avgUnitsForPercent20,
		avgUnitsForPercent30,
		avgUnitsForPercent40,
		avgUnitsForPercent50,
		avgUnitsForPercent60,
		avgUnitsForPercent70,
		avgUnitsForPercent80,
		avgUnitsForPercent90
	)

	// Java deserialization skips the transient list's initializer, so the restored object is
	// replaced by a copy, whose constructor builds the list again
	private fun readResolve(): Any = copy()

	// Highest percentile step (in tens) whose average the given units reach
	fun getPercentage(totalUnits: Float): Int {
		// Stays 0 when totalUnits is below the first average, so the result ranges from 0 to 90.
		var position = 0

		// The loop never stops early, so the last matching index wins. With averages 2, 4, 6, …
		// and totalUnits 5, the result is 20.
		avgUnits.forEachIndexed { index, avgUnit ->
			if (totalUnits >= avgUnit) {
				position = index + 1
			}
		}

		return position * 10
	}
}
