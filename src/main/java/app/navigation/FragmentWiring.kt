/*
 * An attach listener whose role is set by kind. Kind 0 treats the target as MainActivity and wires
 * each attaching KeepRecordDiaryFragment with a dismiss callback and two click listeners. Any
 * other kind treats the target as a ChildFragmentTracker.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.galmevex.quasalia.ui.modules.MainActivity
import ui.keeprecorddiary.KeepRecordDiaryFragment

class FragmentWiring(private val kind: Int, private val target: Any) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (kind) {
            0 -> {
                if (fragment is KeepRecordDiaryFragment) {
                    // The cast throws ClassCastException if the target does not match the kind.
                    val activity = target as MainActivity
                    fragment.dismissCallback = DismissCallback(0, activity)
                    // Argument order picks the listener's behaviour: (fragment, activity)
                    // dismisses and pops back to the day, while (activity, fragment) clears the
                    // flag and dismisses.
                    fragment.firstClickListener = DialogClickListener(fragment, activity)
                    fragment.secondClickListener = DialogClickListener(activity, fragment)
                }
            }
            else -> {
                val owner = target as ChildFragmentTracker
                // remove returns true only for a pending tag and drops it, so each pending tag
                // gets the onEmpty observer once.
                if (owner.pendingTags.remove(fragment.tag)) {
                    fragment.lifecycle.addObserver(owner.onEmpty)
                }
            }
        }
    }
}
