package app.navigation

import com.galmevex.quasalia.ui.modules.MainActivity

/**
 * What runs when the keep-record dialog is dismissed (kind 0: the MainActivity target): the
 * keep-record prompt is cleared, so it isn't shown again on the next destination.
 */
class DismissCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as MainActivity).viewModel.drinkDiaryController.keepRecordDiaryFlow.value = false
    }
}
