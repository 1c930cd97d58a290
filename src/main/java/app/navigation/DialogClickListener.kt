package app.navigation

import android.view.View
import androidx.navigation.navOptions
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import ui.keeprecorddiary.KeepRecordDiaryFragment

/**
 * Argument order picks the behaviour: (fragment, activity) gives kind 0, and (activity, fragment)
 * gives kind 1.
 */
class DialogClickListener private constructor(private val kind: Int, private val activity: MainActivity,
    private val fragment: KeepRecordDiaryFragment) : View.OnClickListener {

    constructor(activity: MainActivity, fragment: KeepRecordDiaryFragment) : this(1, activity, fragment)
    constructor(fragment: KeepRecordDiaryFragment, activity: MainActivity) : this(0, activity, fragment)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The callback is cleared before dismiss(), so this dismissal runs without it.
                // Then the back stack is popped back to the day; where a tab's navigation has
                // already popped it, no day is being recorded and the diary (this week) opens in its place.
                fragment.dismissCallback = null
                fragment.dismiss()
                if (!activity.navController.popBackStack(R.id.dayDetailsFragment, false)) {
                    activity.viewModel.drinkDiaryController.keepRecordDiaryFlow.value = false
                    activity.navController.navigate(R.id.drinkDiaryMenuFragment, null,
                        navOptions { popUpTo(activity.navController.graph.id) { inclusive = false } })
                }
            }
            else -> {
                // The flow is reset before the dialog closes.
                activity.viewModel.drinkDiaryController.keepRecordDiaryFlow.value = false
                fragment.dismiss()
            }
        }
    }
}
