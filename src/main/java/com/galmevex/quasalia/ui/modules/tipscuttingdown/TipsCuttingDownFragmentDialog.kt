/*
 * Shows a dialog whose title, message and two button labels come from screen content held by the
 * view model. Once the view exists, the dialog observes that live data and fills the binding each
 * time a value arrives. Both buttons only dismiss the dialog. The binding getter casts the
 * inherited binding to DialogButtonsBinding on every access.
 */
package com.galmevex.quasalia.ui.modules.tipscuttingdown

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.DialogButtonsBinding
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import com.galmevex.quasalia.data.models.ScreenContentV2

@AndroidEntryPoint
class TipsCuttingDownFragmentDialog : Hilt_TipsCuttingDownFragmentDialog(R.layout.dialog_tips_cutting_down) {

  private val viewModel by viewModels<TipsCuttingDownViewModel>()

  private val bindingInterface: DialogButtonsBinding
    get() = binding as DialogButtonsBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
    // injectScreenContent writes only into a live binding.
    viewModel.tipsContentLiveData.observe(
      viewLifecycleOwner,
      Observer {
        injectScreenContent(it)
      }
    )

    bindingInterface.positiveButton.setOnClickListener {
      dismiss()
    }
    bindingInterface.negativeButton.setOnClickListener {
      dismiss()
    }
  }

  /** The tips' content into the dialog (case 1 of app/viewmodel/FragmentCallback, moved here). */
  fun injectScreenContent(arg: Any?) {
                // The live data is typed Any?, so this cast is where the value's type is fixed.
                val content = arg as ScreenContentV2
                val binding = bindingInterface
                val title = content.title
                binding.titleView.text = title
                bindingInterface.messageView.text = content.description
                bindingInterface.positiveButton.text = content.firstButtonTitle
                bindingInterface.negativeButton.text = content.secondButtonTitle
  }
}
