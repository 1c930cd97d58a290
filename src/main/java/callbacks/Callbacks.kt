package callbacks

import android.view.View
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel

/**
 * The drink details view model's onAmountChange as the stepper's callback (the merged CallbackDispatcher's case 3,
 * moved here; the reference's arity, owner, name, signature and flags are kept as given).
 */
class CallbackReference(
    arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
                val amount = p as Int
                val vm = receiver as DrinkDetailsViewModel
                // The picked amount replaces any pending one.
                vm.pendingAmount = null
                vm.amountLiveData.value = amount
        return Unit
    }
}

/** The drink details header's back button (the merged ScreenClickListener's case 1, moved here). */
class HeaderClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        (target as DrinkDetailsFragment).viewModel.refresh()
    }
}
