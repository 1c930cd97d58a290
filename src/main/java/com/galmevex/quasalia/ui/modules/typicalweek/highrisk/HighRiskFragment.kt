/*
 * Shows the high-risk screen as a dialog fragment without a title bar. onCreate sets the dialog
 * style. onViewCreated then binds the view model, gives the yes, no and later buttons one listener
 * type told apart by index 0, 1 or 2, and loads the screen content.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.highrisk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.HighRiskBinding
import app.binding.HighRiskScreenBinding
import app.screen.ScreenViewModel
import app.screen.ViewModelDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import highrisk.HighRiskClickListener

@AndroidEntryPoint
class HighRiskFragment: Hilt_HighRiskFragment(2131558547) {
    override fun getTitleText() = "High_risk"

    private val viewModel: HighRiskViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132084036)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as HighRiskBinding).run {
            // binds the view model to the layout
            val bindingImpl = this as HighRiskScreenBinding
            bindingImpl.mViewModel = viewModel
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
            }
            bindingImpl.notifyPropertyChanged(66)
            // invalidateAll marks every binding expression dirty, so the layout re-reads the newly
            // set view model.
            bindingImpl.invalidateAll()

            yesButton.setOnClickListener(HighRiskClickListener(this@HighRiskFragment, 0))
            noButton.setOnClickListener(HighRiskClickListener(this@HighRiskFragment, 1))
            laterButton.setOnClickListener(HighRiskClickListener(this@HighRiskFragment, 2))
        }

        viewModel.loadScreen("high_risk_info")
    }
}
