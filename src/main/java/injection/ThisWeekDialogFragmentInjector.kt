package injection

import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogFragment

/** What Hilt generates as ThisWeekDialogFragment_GeneratedInjector: the fragment component injects the dialog. */
interface ThisWeekDialogFragmentInjector {
    fun injectThisWeekDialogFragment(fragment: ThisWeekDialogFragment)
}
