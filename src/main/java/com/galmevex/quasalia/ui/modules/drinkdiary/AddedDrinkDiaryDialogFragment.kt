/*
 * Confirms that a drink diary entry was added or updated, building the header texts from
 * navigation arguments, with a button that only dismisses.
 */
package com.galmevex.quasalia.ui.modules.drinkdiary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding.HeaderButtonBinding
import app.diary.AddedDrinkDiaryDialogFragmentArgs
import app.screen.BindingDialogFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AddedDrinkDiaryDialogFragment : BindingDialogFragment(R.layout.dialog_added_drink_diary) {

    private val dialogArgs: AddedDrinkDiaryDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's binding is cast to HeaderButtonBinding to reach subtitleView, titleView and
        // actionButton.
        val binding = binding as HeaderButtonBinding

        // On update the title argument goes unused; on add it fills title_diary_added, so a title
        // "Tea" becomes that string formatted with "Tea".
        if (dialogArgs.isUpdate) {
            binding.subtitleView.text = getString(R.string.title_diary_update)
            // Update and add format the description into different string resources.
            binding.titleView.text = getString(R.string.title_diary_description, dialogArgs.description)
        } else {
            binding.subtitleView.text = getString(R.string.title_diary_added, dialogArgs.title)
            binding.titleView.text = getString(R.string.title_diary_add_description, dialogArgs.description)
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }
    }
}
