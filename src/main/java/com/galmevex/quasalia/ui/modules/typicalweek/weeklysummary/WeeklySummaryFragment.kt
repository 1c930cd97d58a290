/*
 * Shows the weekly summary as a list. onCreate sets up the view model's screen before
 * super.onCreate, and each onStart reloads the week from the repository into summary.
 * onViewCreated binds the view model and passes each non-null summary to a WeeklyItemAdapter,
 * whose edit taps go to onEditPress. A custom accessibility delegate sits on the root view only
 * between onResume and onPause.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galmevex.quasalia.R
import common.FragmentAccessibilityDelegate
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWeeklySummaryBinding
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import app.ui.weekly.WeeklyItemAdapter
import weekly.WeeklyItemDiffCallback

@AndroidEntryPoint
class WeeklySummaryFragment :
    Hilt_WeeklySummaryFragment(R.layout.fragment_weekly_summary) {
    private val viewModel: WeeklySummaryViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.initScreen("week_summary")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewModel.run {
            // This runs on every onStart, so the list is fetched again each time the screen comes
            // back to the foreground; postValue lets the result be set from a background thread.
            launch { summary.postValue(yourWeekRepository.getYourWeek()) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Custom accessibility handling only while the screen is visible
        view?.rootView?.setAccessibilityDelegate(FragmentAccessibilityDelegate(this))
    }

    override fun onPause() {
        // The delegate is removed before super.onPause, so the root view stops holding one that
        // refers to this fragment once it leaves the foreground.
        view?.rootView?.setAccessibilityDelegate(null)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        val adapter =
            WeeklyItemAdapter(WeeklyItemDiffCallback).apply { onEditClick = viewModel::onEditPress }
        binding.recyclerView.apply {
            setAdapter(adapter)
            itemAnimator = null
        }
        viewModel.summary.observe(
            viewLifecycleOwner,
            { list -> list?.let { adapter.submitList(it) } },
        )
    }

    fun setupViews() {}
}
