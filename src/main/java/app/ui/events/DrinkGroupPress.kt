package app.ui.events

import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel

/**
 * A drink group pressed on the day details opens the drink details for it (the merged CallbackDispatcher's case 0,
 * moved here; the request is the one Util.createDrinkLogRequest builds).
 */
class DrinkGroupPress(private val receiver: Any?) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
                val drinkGroup = p as DrinkGroup
                val vm = receiver as DayDetailsViewModel
                // Nothing happens until a day is loaded. The request carries the tapped group, no
                // preselected drink, and the view model's typical-week flag.
                vm.dayLiveData.value?.let { day ->
                    val typical = vm.isTypicalWeek()
                    val args = vm.args
                    vm.navigate(ActionToDrinkDetailsArgs(day, drinkGroup, null, typical, args.showTitleBar, args.titleBarTitle, "greenlight", true))
                }
    }
}
