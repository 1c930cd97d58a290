/*
 * Shows the diary-entry update dialog and ties it to a view model shared with the host activity.
 * Once the view exists, it streams the view model's state into a DiaryEntryCollector and wires two
 * buttons: confirm asks the view model to apply the update, cancel closes the dialog.
 */
package app.diaryupdate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DialogButtonsBinding2
import app.flow.DiaryEntryCollector
import app.screen.BindingDialogFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel
import kotlinx.coroutines.launch

class UpdateDiaryEntryFragment :
    BindingDialogFragment(R.layout.dialog_update_diary_entry) {


    /**
     * Scoped to the activity, so this dialog sees the same instance and state as other screens in
     * that activity.
     */
    private val viewModel: UpdateDiaryEntryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launch returns at once and collection runs until the fragment's lifecycle scope is
        // cancelled, so the listeners below are set without waiting.
        lifecycleScope.launch {
            viewModel.state.collect(DiaryEntryCollector(this@UpdateDiaryEntryFragment))


        }
        (binding as DialogButtonsBinding2).positiveButton.setOnClickListener { positiveButtonClicked(this, it) }
        (binding as DialogButtonsBinding2).negativeButton.setOnClickListener { negativeButtonClicked() }
    }

    private fun positiveButtonClicked(updateDiaryEntryFragment: UpdateDiaryEntryFragment, view: View) =
        updateDiaryEntryFragment.updateMotives()

    private fun negativeButtonClicked() = dismiss()

    private fun updateMotives() {
        viewModel.confirmUpdate()
    }


    companion object {
        private const val defaultValue = 0
    }

}
