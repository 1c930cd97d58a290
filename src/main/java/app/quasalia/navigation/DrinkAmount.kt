/*
 * Holds base text, a count and an OverviewType, and passes 3 and "drink_amount" to LabeledValue.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType

data class DrinkAmount(
    val baseText: String,
    val count: Int,
    val overviewType: OverviewType
) : LabeledValue(3, "drink_amount")
