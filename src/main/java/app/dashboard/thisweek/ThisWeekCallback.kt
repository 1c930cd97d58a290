/*
 * One callback class with two roles, chosen by kind. Kind 0 switches MainActivity's bottom
 * navigation to the other tab and ignores the value. Any other kind treats the value as screen
 * content and writes its description and title into the footer and total text views.
 */
package app.dashboard.thisweek

import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment

class ThisWeekCallback(
    private val fragment: ThisWeekFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // requireActivity throws if the fragment is not attached. A host that is not
                // MainActivity makes the call do nothing.
                val activity = fragment.requireActivity() as? MainActivity ?: return
                activity.selectBottomNavItem(R.id.nav_other)
            }
            else -> {
                // For a non-zero kind the caller must pass a ScreenContentV2. Any other value,
                // null included, makes this cast throw.
                val data = value as ScreenContentV2
                fragment.binding.footerText.text = data.description
                fragment.binding.totalText.text = data.title
            }
        }
    }
}
