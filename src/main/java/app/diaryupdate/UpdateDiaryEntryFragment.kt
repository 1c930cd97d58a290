package app.diaryupdate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.UpdateDiaryEntryScreenBinding
import app.flow.DiaryEntryCollector
import app.screen.BindingDialogFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.updatediaryentry.UpdateDiaryEntryViewModel
import kotlinx.coroutines.launch

class UpdateDiaryEntryFragment :
    BindingDialogFragment<UpdateDiaryEntryScreenBinding>(R.layout.update_diary_entry_screen) {


    /**
     * Scoped to the host activity, so this state is shared with the activity and outlives the
     * dialog.
     */
    private val viewModel: UpdateDiaryEntryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection stops when the fragment's lifecycle ends.
        lifecycleScope.launch {
            viewModel.state.collect(DiaryEntryCollector(this@UpdateDiaryEntryFragment))


        }
        binding.positiveButton.setOnClickListener { positiveButtonClicked(this, it) }
        // Closes the dialog without calling updateMotives.
        binding.negativeButton.setOnClickListener { negativeButtonClicked() }
    }

    private fun positiveButtonClicked(updateDiaryEntryFragment: UpdateDiaryEntryFragment, view: View) =
        updateDiaryEntryFragment.updateMotives()

    private fun negativeButtonClicked() = dismiss()

    private fun updateMotives() {
    }


    companion object {
        private const val defaultValue = 0
    }

}
