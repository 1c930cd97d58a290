package com.galmevex.quasalia.ui.modules.typicalweek.highrisk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import base.BaseDialogFragment
import app.binding.HighRiskBinding
import bindings.HighRiskBindingImpl
import dagger.hilt.android.AndroidEntryPoint
import highrisk.HighRiskClickListener

@AndroidEntryPoint
class HighRiskFragment: BaseDialogFragment(2131558547) {
    override val titleText = "High_risk"

    override val viewModel: HighRiskViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is built. STYLE_NO_TITLE
        // drops the dialog's own title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132084036)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireBinding() as HighRiskBinding).run {
            // binds the view model to the layout
            val bindingImpl = this as HighRiskBindingImpl
            bindingImpl.mViewModel = viewModel
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
            }
            bindingImpl.notifyPropertyChanged(66)
            bindingImpl.requestRebind()

            // Inside run, `this` is the binding, so the fragment is named explicitly for the
            // listeners.
            openQuestionnaireButton.setOnClickListener(HighRiskClickListener(this@HighRiskFragment, 0))
            selectDrinksButton.setOnClickListener(HighRiskClickListener(this@HighRiskFragment, 1))
            learnMoreButton.setOnClickListener(HighRiskClickListener(this@HighRiskFragment, 2))
        }

        // Content is loaded only after the binding and click listeners are in place.
        viewModel.loadScreen("high_risk_info")
    }
}
