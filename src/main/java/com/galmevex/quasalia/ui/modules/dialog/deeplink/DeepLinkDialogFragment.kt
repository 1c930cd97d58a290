/*
 * Shows a dialog that cannot be cancelled and offers a choice once the view model has resolved the
 * current deep link. Each button opens a page's article list through ArticleListAction. The
 * primary button opens the target page, and the secondary button opens the root page. When the
 * lookup reports an error, the primary button reads "Ok" and the secondary button is hidden. Both
 * click handlers read the latest deepLinkState and do nothing while it is still null.
 */
package com.galmevex.quasalia.ui.modules.dialog.deeplink

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.OnboardingBinding
import app.component.ArticleListAction
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeepLinkDialogFragment : Hilt_DeepLinkDialogFragment(R.layout.dialog_deep_link){

    private val viewModel: DeepLinkViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    /** The page [pageKey] names, in the app's page screen (the article list of that page). */
    private fun launchDeepLink(pageKey: String) = viewModel.navigate(ArticleListAction(pageKey, "greenDark", false, true))

    /**
     * This goes to the root page by the same route launchDeepLink uses for the target page.
     */
    private fun navigateToScreen(pageKey: String) = launchDeepLink(pageKey)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as OnboardingBinding

        // A transparent window background with full width and wrapped height lets the layout draw
        // its own card edge to edge.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both cancel paths turned off, the dialog can only be left through one of the two
        // buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // A null value means the lookup has not finished yet, so the buttons keep the text set in
        // the layout.
        viewModel.deepLinkState.observe(viewLifecycleOwner) { deepLinkData ->
            if (deepLinkData != null){
                if (deepLinkData.error == null) {
                    binding.primaryButton.text = deepLinkData.newPageLabel
                    binding.secondaryButton.text = deepLinkData.goBackLabel
                } else {
                    binding.primaryButton.text = "Ok"
                    binding.secondaryButton.visibility = View.GONE
                }
            }
        }
        binding.primaryButton.setOnClickListener {
            viewModel.deepLinkState.value?.let {
                launchDeepLink(it.targetPageKey)
            }
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.deepLinkState.value?.let { navigateToScreen(it.rootPageKey) }
        }
    }
}
