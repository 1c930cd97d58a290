package com.galmevex.quasalia.ui.modules.dialog.deeplink

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ModalWithTwoButtonsBinding
import app.screen.ViewModelDialogFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeepLinkDialogFragment : ViewModelDialogFragment<ModalWithTwoButtonsBinding, DeepLinkViewModel>(R.layout.modal_with_two_buttons){

    override val viewModel: DeepLinkViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Neither back presses nor outside taps close it, so the user must pick one of the
        // buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // State stays null until the view model's lookup finishes, so the buttons keep their
        // layout text until then.
        viewModel.deepLinkState.observe(viewLifecycleOwner) { deepLinkData ->
            if (deepLinkData != null){
                if (deepLinkData.error == null) {
                    binding.primaryButton.text = deepLinkData.newPageLabel
                    binding.secondaryButton.text = deepLinkData.goBackLabel
                } else {
                    // An error leaves one button, and it still launches the state's targetPageKey.
                    binding.primaryButton.text = "Ok"
                    binding.secondaryButton.visibility = View.GONE
                }
            }
        }
        binding.primaryButton.setOnClickListener {
            // Taps before the state arrives do nothing.
            viewModel.deepLinkState.value?.let {
                launchDeepLink(it.targetPageKey)
            }
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.deepLinkState.value?.let { navigateToScreen(it.rootPageKey) }
        }
    }
}
