/*
 * Shows the goals info onboarding page by binding a Hilt-provided GoalsInfoViewModel to the
 * layout, sending the page's first button to the view model, and asking the view model to load the
 * screen content keyed "goals_info" once the view exists.
 */
package com.galmevex.quasalia.ui.modules.onboarding.goalsinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.GoalsInfoBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalsInfoFragment : Hilt_GoalsInfoFragment(R.layout.fragment_goals_info) {

    /**
     * Returns null while the fragment has no context.
     */
    override fun getTitleText(): String? = context?.getString(R.string.onboard_body_label_two)

    private val viewModel: GoalsInfoViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's binding must be a GoalsInfoBinding, or this cast throws ClassCastException.
        val binding = binding as GoalsInfoBinding
        binding.viewModel = viewModel
        binding.pageInfo.setOnFirstButtonActionClickListener(viewModel::onNextPagePress)

        viewModel.loadScreen("goals_info")
    }

    override fun onPostBind() {
    }
}
