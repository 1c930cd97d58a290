/*
 * Shows the page that follows a pledge. In onCreate, the view model is asked to load the
 * "pledge_congratulations" screen content before the base class runs. Once the view exists, the
 * page info view is bound to the view model and its first button is wired. After binding, a focus
 * event on the page image is sent to accessibility services.
 */
package com.galmevex.quasalia.ui.modules.pledge.congratulations

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.PageInfoBinding
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PledgeCongratulationsFragment : Hilt_PledgeCongratulationsFragment(R.layout.fragment_pledge_info) {

    private val viewModel by viewModels<PledgeCongratulationsViewModel>()

    override fun getTitleText(): String? = context?.getString(R.string.title_text_add_pledge_pledged)

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.loadScreen("pledge_congratulations")
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as PageInfoBinding
        binding.viewModel = viewModel
        // The first button goes back to the profile when the pledge was made from it; a new user's
        // onboarding goes on (action_next).
        val callback: () -> Unit = {
            if (!findNavController().popBackStack(R.id.settingsFragmentMenu, false)) viewModel.onNextPagePress()
        }
        val viewList = binding.pageInfo
        viewList.apply {
            // popBackStack with inclusive false keeps settingsFragmentMenu itself on screen. It
            // returns false when that destination is not on the back stack, and that false result
            // is what routes the press to onNextPagePress.
            setOnFirstButtonActionClickListener(callback)
            applyTextColors()
        }
    }

    /**
     * Runs after binding has finished, so the image view already holds its content when the
     * TYPE_VIEW_FOCUSED event is reported for it.
     */
    override fun onPostBind() {
        (binding as PageInfoBinding).pageInfo.imageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        const val startPage = 0
    }
}
