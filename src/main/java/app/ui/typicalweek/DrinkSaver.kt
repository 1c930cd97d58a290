/*
 * Copies the selected strength, quantity, type and amount into the current drink and adds it to
 * the current day's list or merges it into an equal entry. It logs an analytics event when close
 * is set, then finishes editing.
 */
package app.ui.typicalweek

import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import java.time.LocalDateTime

object DrinkSaver {
    fun save(model: DrinkDetailsViewModel) {
        val drink = model.currentDrink
        drink.strength = model.selectedStrength.value
        drink.quantity = model.selectedQuantity.value
        drink.type = model.selectedType.value
        // The !! throws if amount has no value yet.
        drink.amount = model.amount.value!!.toInt()
        val day = model.currentDay
        if (day.drinks.isNotEmpty()) {
            // contains compares by equality, so a matching entry may be a different object; that
            // entry is replaced by the current drink with both amounts summed.
            if (day.drinks.contains(drink)) {
                // An equal drink is already listed: fold its amount into the current drink
                day.drinks = day.drinks.map { current ->
                    if (current == model.currentDrink) {
                        model.currentDrink.amount += current.amount
                        model.currentDrink
                    } else {
                        current
                    }
                }
            } else {
                day.drinks = day.drinks.plus(listOf(model.currentDrink))
            }
        } else {
            day.drinks = listOf(drink)
        }

        if (model.close) {
            model.analyticsRepository.logDrinkLogged(
                "typical_week_drink_added",
                model.currentDay.name,
                model.currentDrink,
                LocalDateTime.now(),
                null
            )
        }

        model.finishEditing()
    }
}
