package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON model for one drink entry of a week.
 */
@JsonClass(generateAdapter = true)
data class YourWeekValue
(
    @Json(name = "empty")
    val empty: Boolean = false,
    @Json(name = "subcat")
    val subcat: String?,
    @Json(name = "strength")
    val strength: String?,
    @Json(name = "percent")
    val percent: Float?,
    @Json(name = "size")
    val size: String?,
    @Json(name = "ml")
    val ml: String?,
    @Json(name = "priceperunit")
    val priceperunit: Float?,
    @Json(name = "cals")
    val cals: Int?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "subcategory")
    val subcategory: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "volume")
    val volume: String?,
    @Json(name = "amount")
    val amount: Int?
)
