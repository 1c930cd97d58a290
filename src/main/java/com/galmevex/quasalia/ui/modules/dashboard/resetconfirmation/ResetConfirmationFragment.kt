/*
 * Shows the confirm-reset dialog. onCreate logs the screen, loads its texts and sets a title-less
 * dialog style, and onViewCreated wires the buttons. Confirm writes the "fully_reset_pending" flag
 * to shared preferences and dismisses; close and cancel only dismiss, so the flag stays as it was.
 * Once the binding is ready, accessibility focus moves to the body text.
 */
package com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.screen.ScreenViewModel
import app.screen.ViewModelDialogFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ResetConfirmBinding

@AndroidEntryPoint
class ResetConfirmationFragment : Hilt_ResetConfirmationFragment(R.layout.fragment_reset_confirmation) {
    override fun getTitleText(): String = "Reset_confirmation"

    private val viewModel: ResetConfirmationViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.logScreenAction("reset_confirmation")
        viewModel.loadScreen("reset_confirmation") // the texts its binding shows (nothing else loads them)
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DFDDialogFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ResetConfirmBinding
        binding.viewModel = viewModel

        binding.confirmButton.setOnClickListener{
            // edit {} from core-ktx applies the change asynchronously, so the dialog dismisses
            // without waiting for the write.
            viewModel.sharedPreferences.edit { putBoolean("fully_reset_pending", true) }
            dismiss()
        }

        binding.closeButton.setOnClickListener{
            dismiss()
        }

        binding.cancelButton.setOnClickListener{
            dismiss()
        }
    }

    override fun onBindingReady() {
        (binding as ResetConfirmBinding).bodyText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
