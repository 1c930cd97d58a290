/*
 * Shows the goals onboarding screen as a list. After the view model starts loading "goals", the
 * view binds the view model and builds a GoalsAdapter whose press, select-all, insert and
 * input-text callbacks go straight to view model methods. The list and the new-goal text then
 * follow the view model's live data. The button title is refreshed at start and on each screen
 * content change. The position callbacks send a tab key once when position 0 is chosen while the
 * first checkbox is absent or focused, re-arming on position 1.
 */
package com.galmevex.quasalia.ui.modules.onboarding.goals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GoalsBinding
import app.onboarding.goals.GoalsAdapter

@AndroidEntryPoint
class GoalsFragment :
    Hilt_GoalsFragment(R.layout.fragment_goals) {

    private val viewModel by viewModels<GoalsViewModel>()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.loadScreen("goals")
        super.onCreate(savedInstanceState)
    }
    /**
     * Stays true after a tab key is sent for position 0, so choosing 0 again sends nothing until
     * position 1 clears it: 0 sends, 0 again is ignored, 1 resets, and 0 then sends again.
     */
    private var scrollHandled = false
    private var goalsAdapter: GoalsAdapter? = null

    override fun getTitleText(): String? {
        return context?.getString(R.string.menu_goals)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as GoalsBinding
        binding.apply {
            this.mViewModel = this@GoalsFragment.viewModel
        }
        // Sets the title at once from whatever content is already loaded, which may be null. The
        // observer below refreshes it when content arrives.
        viewModel.updateButtonTitle()

        val listAdapter = GoalsAdapter(viewModel).apply {
            onGoalPress = this@GoalsFragment.viewModel::onGoalPress
            onSelectAllPress = this@GoalsFragment.viewModel::onSelectAllPress
            onInsertNewGoal = this@GoalsFragment.viewModel::onInsertNewGoal
            onInputTextNewGoal = this@GoalsFragment.viewModel::onInputTextNewGoal
        }
        goalsAdapter = listAdapter

        binding.goalsList.apply {
            adapter = listAdapter
            itemAnimator = null
        }


        viewModel.goalsLiveData.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
        }

        viewModel.newGoalTextLiveData.observe(viewLifecycleOwner) {
            listAdapter.newGoalText = it
        }

        viewModel.screenContentLiveData.observe(viewLifecycleOwner) {
            viewModel.updateButtonTitle()
        }
    }

    override fun onPositionSelected(position: Int) {
        // Acts only when the adapter has no first checkbox yet or that checkbox holds focus.
        // Positions other than 0 and 1 change nothing.
        if (goalsAdapter?.firstCheckBox == null || goalsAdapter?.firstCheckBox?.hasFocus() == true) {
            if (position == 0 && !scrollHandled) {
                scrollHandled = true
                sendTabKey(false)
            } else if (position == 1) {
                scrollHandled = false
            }
        }
    }

    override fun onPositionReselected(position: Int) {
        if (goalsAdapter?.firstCheckBox == null || goalsAdapter?.firstCheckBox?.hasFocus() == true) {
            if (position == 0 && !scrollHandled) {
                scrollHandled = true
                sendTabKey(true)
            } else if (position == 1) {
                scrollHandled = false
            }
        }
    }

    override fun onPostBind() {

    }
}
