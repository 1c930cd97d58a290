package com.galmevex.quasalia.ui.modules.dialog.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.InfoDialogBinding
import app.screen.ViewModelDialogFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoDialogFragment : ViewModelDialogFragment<InfoDialogBinding, InfoDialogViewModel>(R.layout.info_dialog) {

    override val viewModel: InfoDialogViewModel by viewModels()
    private val navArgs by navArgs<InfoDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Binds the view model so the layout can read the header, message and footer data.
            viewModel = this@InfoDialogFragment.viewModel
            modal.setOnModalButtonClickListener {
                findNavController().navigate(R.id.action_infoDialog_dismiss)
            }
        }

        // Nav arguments are copied in on every view creation and overwrite any earlier values.
        with(viewModel) {
            headerData.value = navArgs.headerData
            messageData.value = navArgs.messageData
            footerData.value = navArgs.footerData
        }
    }
}
