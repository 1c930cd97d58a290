/*
 * Carries out one view-model event for a BindingScreenFragment, with the action fixed by the type
 * given at construction. The actions are: navigate by NavDirections, navigate up, start an intent
 * parsed from a URI string, or show a short toast for any other type. As a function type it can be
 * wrapped directly in a LiveData Observer. Each branch casts the value to the type it expects.
 */
package app.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

class NavigationEventHandler(
    private val fragment: BindingScreenFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> NavHostFragment.findNavController(fragment).navigate(value as NavDirections)

            1 -> NavHostFragment.findNavController(fragment).navigateUp()

            2 -> {
                val url = value as String
                val context = fragment.requireContext()
                val intent = Intent.parseUri(url, 0)
                // Only ActivityNotFoundException is caught and logged, so a URI with no matching
                // activity is skipped without crashing.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }

            else -> Toast.makeText(fragment.context, value as String, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
