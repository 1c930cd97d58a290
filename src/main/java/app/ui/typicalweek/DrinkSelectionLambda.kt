/*
 * Pushes a value observed on the drink details screen back into its views: mode 0 moves the
 * strength spinner, mode 1 the quantity spinner, and any other mode announces the alcohol units to
 * accessibility services.
 */
package app.ui.typicalweek

import android.view.accessibility.AccessibilityEvent
import app.binding.DrinkDetailsBindingBase
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment

class DrinkSelectionLambda(val fragment: DrinkDetailsFragment,
    val mode: Int) : (Any?) -> Unit  {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val strength = data as DrinkStrength
                fragment.run {
                    val mEntries = args.group.strengths
                    // The spinner position is the strength's index in the group's strengths; a
                    // strength missing from that list gives -1, which is passed on unchanged.
                    val index = mEntries.indexOf(strength)
                    (binding as DrinkDetailsBindingBase).spinner2.setSelection(index)
                }
            }
            1 -> {
                val mStrength = data as DrinkQuantity
                fragment.run {
                    val mEntries = args.group.quantities
                    // Quantities map to spinner1 the same way, through their index in the group's
                    // quantities.
                    val index = mEntries.indexOf(mStrength)
                    (binding as DrinkDetailsBindingBase).spinner1.setSelection(index)
                }
            }
            else -> {
                // The units, which may be null, are formatted into the
                // insert_drink_screen_alcohol_units string and announced on the stepper.
                val alcoholUnits = data as Int?
                fragment.run {
                    (binding as DrinkDetailsBindingBase).stepper
                        .sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    (binding as DrinkDetailsBindingBase).stepper.announceForAccessibility(
                        getString(R.string.insert_drink_screen_alcohol_units, alcoholUnits)
                    )
                }
            }
        }
    }
}
