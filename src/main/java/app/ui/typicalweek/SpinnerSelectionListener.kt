/*
 * Feeds the selections of the drink details spinners into the screen's view model: mode 0 treats
 * the chosen item as a DrinkStrength and publishes it to strengthsLiveData, and any other mode
 * treats it as a DrinkQuantity for quantitiesLiveData.
 */
package app.ui.typicalweek

import android.view.View
import android.widget.AdapterView
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment

class SpinnerSelectionListener(
    val fragment: DrinkDetailsFragment, val mode: Int
) : AdapterView.OnItemSelectedListener {

    private fun clearSelection(view: AdapterView<*>?) {
    }

    private fun resetSelection(view: AdapterView<*>?) {
    }

    override fun onItemSelected(
        parentView: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {
        when (mode) {
            0 -> {
                // The item is cast straight to the expected type, so a spinner whose adapter holds
                // other kinds of items makes this throw.
                val strength = parentView?.getItemAtPosition(position) as DrinkStrength
                fragment.viewModel.strengthsLiveData.value = strength
            }

            else -> {
                val quantity = parentView?.getItemAtPosition(position) as DrinkQuantity
                fragment.viewModel.quantitiesLiveData.value = quantity
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (mode) {
            0 ->  resetSelection(parent)

            else -> clearSelection(parent)

        }
    }
}
