package details

import android.view.accessibility.AccessibilityEvent
import app.ui.typicalweek.DrinkSubtypeAdapter
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel

// The drink details screen's adapters, listeners and observers under the names its fragment uses.
typealias DrinkTypesAdapter = DrinkSubtypeAdapter
typealias OptionSpinnerAdapter = app.ui.typicalweek.OptionArrayAdapter
typealias OptionSelectedListener = app.ui.typicalweek.SpinnerSelectionListener
typealias DetailsSelectionAction = app.ui.typicalweek.DrinkSelectionLambda

/**
 * The view model's onTypePress as the types adapter's press (the merged ReceiverInvokeFunction's case 0, moved here;
 * the reference's arity, owner, name, signature and flags are kept as given).
 */
class TypePressReference(
    arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int,
    private val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
                val type = p1 as DrinkSubtype
                val amount = p2 as Int
                val viewModel = receiver as DrinkDetailsViewModel

                // The amount is stored before the type is posted. Setting a LiveData value
                // notifies active observers synchronously, and the drink details callback reads
                // pendingAmount.
                viewModel.pendingAmount = amount
                viewModel.typesLiveData.value = type
    }
}

/** The selected type's observer (the merged CallbackDispatcher's case 0, moved here). */
class TypeSelectionAction(
    val target: Any,
    val mode: Int,
    val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
                val fragment = target as DrinkDetailsFragment
                val adapter = payload as DrinkSubtypeAdapter

                // pendingAmount is the key into boundViews; a null value or a key with no bound
                // view means no focus event is sent.
                val index = fragment.viewModel.pendingAmount
                index?.let {
                    adapter.boundViews[it]?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

                // The refresh runs whether or not a focus event was sent.
                adapter.refresh()
    }
}
