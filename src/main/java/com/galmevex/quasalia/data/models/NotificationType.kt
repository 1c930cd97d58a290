package com.galmevex.quasalia.data.models

/**
 * Contains the different types of notifications available
 */
enum class NotificationType(
    val slug: String,
) {
    /**
     * fromString matches these slug values ignoring case.
     */
    RICH_FREE_YESTERDAY("notification_rich_free_yesterday"),
    ITS_FREE_DAY_REMINDER("notification_its_free_day_reminder"),
    WEEKLY_REMINDER("notification_weekly_reminder"),
    PLEDGE_COMPLETED("notification_pledge_completed"),
    ;

    /**
     * fromString never throws. Null or unmatched input yields RICH_FREE_YESTERDAY, and the first
     * matching entry in declaration order wins.
     */
    companion object {
        /**
         * Get the notification type from a string
         * @param value the string to convert
         * @return the notification type or RICH_FREE_YESTERDAY if no match is found
         */
        fun fromString(value: String?): NotificationType = entries.find { it.slug.equals(value, ignoreCase = true) } ?: RICH_FREE_YESTERDAY
    }
}
