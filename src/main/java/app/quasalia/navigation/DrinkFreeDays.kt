/*
 * Holds base text, a count and an OverviewType, and passes 2 and "dfd" to LabeledValue.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType

data class DrinkFreeDays(
    val baseText: String,
    val count: Int,
    val overviewType: OverviewType
) : LabeledValue(2, "dfd")
