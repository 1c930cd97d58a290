/*
 * Shows an informational dialog whose icon, description and button caption come from navigation
 * arguments. The fragment copies those arguments into the view model, and the layout reads them
 * through data binding. Tapping the modal's button runs the dismiss navigation action.
 */
package com.galmevex.quasalia.ui.modules.dialog.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.InfoDialogBinding
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoDialogFragment : Hilt_InfoDialogFragment(R.layout.dialog_info) {

    private val viewModel: InfoDialogViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel
    private val navArgs by navArgs<InfoDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning the view model to the binding lets the layout read its LiveData fields.
        with(binding as InfoDialogBinding) {
            viewModel = this@InfoDialogFragment.viewModel
            modal.setOnModalButtonClickListener {
                findNavController().navigate(R.id.action_infoDialog_dismiss)
            }
        }

        // This runs on every view creation, so a recreated view is filled again from the same
        // arguments. Note that headerData receives the icon argument.
        with(viewModel) {
            headerData.value = navArgs.icon
            messageData.value = navArgs.description
            footerData.value = navArgs.buttonCaption
        }
    }
}
