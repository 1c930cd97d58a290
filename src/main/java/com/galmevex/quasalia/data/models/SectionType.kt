/*
 * Names the two section layouts by their wire strings.
 */
package com.galmevex.quasalia.data.models

enum class SectionType(val type: String) {

    CAROUSEL("carousel_large_items"),
    SECTION("article_list_small_items");

    companion object {
        /**
         * Matching ignores case, and null or unknown input returns null.
         */
        fun fromString(type: String?): SectionType? {
            return values().find {
                it.type.equals(type, true)
            }
        }
    }
}
