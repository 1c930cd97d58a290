/*
 * Carries out one dialog view-model event, chosen by the type fixed at construction. Type 0 toasts
 * a String, 1 navigates by NavDirections, and any other type checks by cast that the value is a
 * Boolean before navigating up.
 */
package app.screen

import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

class ViewModelEventHandler(
    private val fragment: ViewModelDialogFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> Toast.makeText(fragment.context, (value as String), Toast.LENGTH_SHORT)
                .show()

            1 -> NavHostFragment.findNavController(fragment).navigate(value as NavDirections)

            else -> {
                (value as Boolean)
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
