/*
 * Shows the terms update popup as a bottom dialog with no title. It loads the screen content
 * "terms_update_popup" when created. It routes checkbox changes through CheckedChangeListener. It
 * opens or closes the dialog as the view model's dialogState changes. The fragment handles only
 * view events; acceptance state lives in TermsUpdateDialogViewModel.
 */
package com.galmevex.quasalia.ui.modules.dialog.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.TermsUpdateDialogBinding
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import ui.helpers.CheckedChangeListener

@AndroidEntryPoint
internal class TermsUpdateDialogFragment : Hilt_TermsUpdateDialogFragment(R.layout.dialog_terms_update) {

    /**
     * Renaming the JVM getter avoids a clash with the getViewModel() override, which has the same
     * JVM name and no parameters.
     */
    @get:JvmName("getTermsViewModel")
    val viewModel: TermsUpdateDialogViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadScreen("terms_update_popup")
        // The style has to be set before the dialog is created, which is why it is set here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as TermsUpdateDialogBinding
        binding.viewModel = viewModel

        // The helper is given the inner checkboxComponent rather than the view the listener
        // receives.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            CheckedChangeListener(this, 2, binding).onCheckedChanged(binding.checkbox.checkboxComponent, isChecked)
            // Pending binding changes are applied at once rather than on the next frame, so the
            // views show the new tick state straight away.
            binding.executePendingBindings()
        }

        // The agreed version stored (Accept with the box ticked) dismisses the dialog. A null state,
        // the initial value, changes nothing.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            when(state) {
                // SHOW follows onAccept(false), keeping the dialog on screen.
                TermsUpdateDialogViewModel.DialogStates.SHOW -> dialog?.show()
                TermsUpdateDialogViewModel.DialogStates.DISMISS -> dismiss()
                else -> {
                    //do nothing
                }
            }
        }
    }
}
