/*
 * Holds one screen's content as parsed by Moshi and exposes typed accessors that look up values by
 * key in the properties list through the imported getString and getStringOrDefault helpers. The
 * constructor fields come straight from JSON. Every other property is a getter with no backing
 * field, so it re-reads its key on each access and nothing is cached. Because those getters are
 * not constructor parameters, the data class equals, hashCode, copy and toString cover only the
 * JSON fields.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import content.getString
import content.getStringOrDefault
import java.io.Serializable

/**
 * Screen content model; most values are read by key from its properties.
 */
@JsonClass(generateAdapter = true)
data class ScreenContentV2(
    @Json(name = "id") val id: Long,
    @Json(name = "slug") val slug: String,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String?,
    @Json(name = "analyticsTag") val analyticsTag: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "properties") val properties: List<ScreenContentV2Property>?,
    @Json(name = "media") val media: List<ScreenContentV2Media>?,
    @Json(name = "articles_ids") val articlesIds: List<Long> = listOf(),
    @Json(name = "children_ids") val childrenIds: List<Long> = listOf(),
    @Json(name = "version") val version: Int = -1,
) : Serializable {

    /**
     * Key names for the first two button titles. The firstButtonTitle and secondButtonTitle
     * getters spell the same keys as literals, so renaming a key means changing both places.
     */
    companion object {

        const val FIRST_BUTTON_TITLE = "first_button_title"
        const val SECOND_BUTTON_TITLE = "second_button_title"
    }

    /**
     * Kotlin's toBoolean is true only for the text "true" in any letter case. So "TRUE" gives
     * true, while the empty default, "yes" or "1" all give false.
     */
    val hideHeader: Boolean
        get() = getStringOrDefault("hide_header", "").toBoolean()

    /**
     * The four image getters call getString with no default passed, unlike the text getters below,
     * so an absent key is handled however that helper handles it.
     */
    val firstImage: String
        get() = getString("first_image")

    val secondImage: String
        get() = getString("second_image")

    val thirdImage: String
        get() = getString("third_image")

    val fourthImage: String
        get() = getString("fourth_image")

    val firstButtonTitle: String
        get() = getStringOrDefault("first_button_title", "")

    val secondButtonTitle: String
        get() = getStringOrDefault("second_button_title", "")

    /** A banner's dismiss button text; empty when the banner has none (the this-week screen logs "next" then). */
    val dismissButtonText: String
        get() = getStringOrDefault("dismiss_button_text", "")

    val thirdButtonTitle: String
        get() = getStringOrDefault("third_button_title", "")

    val fourthButtonTitle: String
        get() = getStringOrDefault("fourth_button_title", "")

    val fifthButtonTitle: String
        get() = getStringOrDefault("fifth_button_title", "")

    val sixthButtonTitle: String
        get() = getStringOrDefault("sixth_button_title", "")

    /**
     * Accessibility labels and analytics tags each have four fixed numbered slots. A screen
     * needing a fifth needs a new getter and key here.
     */
    val firstButtonAccessibilityLabel: String
        get() = getStringOrDefault("first_button_accessibility_label", "")

    val secondButtonAccessibilityLabel: String
        get() = getStringOrDefault("second_button_accessibility_label", "")

    val thirdButtonAccessibilityLabel: String
        get() = getStringOrDefault("third_button_accessibility_label", "")

    val fourthButtonAccessibilityLabel: String
        get() = getStringOrDefault("fourth_button_accessibility_label", "")

    val firstButtonAnalyticsTag: String
        get() = getStringOrDefault("first_button_analytics_tag", "")

    val secondButtonAnalyticsTag: String
        get() = getStringOrDefault("second_button_analytics_tag", "")

    val thirdButtonAnalyticsTag: String
        get() = getStringOrDefault("third_button_analytics_tag", "")

    val fourthButtonAnalyticsTag: String
        get() = getStringOrDefault("fourth_button_analytics_tag", "")

    val firstInputPlaceholder: String
        get() = getStringOrDefault("first_input_placeholder", "")

    val secondInputPlaceholder: String
        get() = getStringOrDefault("second_input_placeholder", "")

    val thirdInputPlaceholder: String
        get() = getStringOrDefault("third_input_placeholder", "")

    val firstErrorText: String
        get() = getStringOrDefault("first_error_text", "")

    val secondErrorText: String
        get() = getStringOrDefault("second_error_text", "")

    val thirdErrorText: String
        get() = getStringOrDefault("third_error_text", "")

    val firstCheckboxTitle: String
        get() = getStringOrDefault("first_checkbox_title", "")

    val secondCheckboxTitle: String
        get() = getStringOrDefault("second_checkbox_title", "")

    val thirdCheckboxTitle: String
        get() = getStringOrDefault("third_checkbox_title", "")

    val firstCheckboxDescription: String
        get() = getStringOrDefault("first_checkbox_description", "")

    val secondCheckboxDescription: String
        get() = getStringOrDefault("second_checkbox_description", "")

    val thirdCheckboxDescription: String
        get() = getStringOrDefault("third_checkbox_description", "")

    val firstLabelText: String
        get() = getStringOrDefault("first_label_text", "")

    val secondLabelText: String
        get() = getStringOrDefault("second_label_text", "")

    val thirdLabelText: String
        get() = getStringOrDefault("third_label_text", "")

    val fourthLabelText: String
        get() = getStringOrDefault("fourth_label_text", "")

    val fifthLabelText: String
        get() = getStringOrDefault("fifth_label_text", "")

    val sixthLabelText: String
        get() = getStringOrDefault("sixth_label_text", "")

    val firstLabelDescription: String
        get() = getStringOrDefault("first_label_description", "")

    val secondLabelDescription: String
        get() = getStringOrDefault("second_label_description", "")

    val thirdLabelDescription: String
        get() = getStringOrDefault("third_label_description", "")

    val externalLink: String
        get() = getStringOrDefault("external_link", "")

    val internalLink: String
        get() = getStringOrDefault("internal_link", "")

    /**
     * The "0" default makes an absent limit parse to 0. A stored value that is not a plain
     * integer, such as "ten" or "5.0", makes toInt throw NumberFormatException from this getter.
     */
    val carouselLimit: Int
        get() = getStringOrDefault("limit", "0").toInt()

    /**
     * Unlike carouselLimit, this parses with toIntOrNull. So the empty default or "abc" gives null
     * instead of throwing, while "42" gives 42.
     */
    val carouselLinkedCategoryId: Int?
        get() = getStringOrDefault("category_id", "").toIntOrNull()

    val carouselLinkedCategoryTitle: String
        get() = getStringOrDefault("category_title", "")

    /**
     * Slug "home" with version 3 gives "home_v3". A screen whose JSON omitted version gets the
     * default -1, giving "home_v-1".
     */
    val uniqueVersionName: String
        get() = "${slug}_v${version}"
}
