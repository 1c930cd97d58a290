package com.galmevex.quasalia.ui.modules.dashboard.progress

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BindingFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.progress.calendar.CheckedFreeDaysCoroutine
import progressparts.LoadProgressCoroutine
import app.progress.calendar.ProgressAdapter

@AndroidEntryPoint
class ProgressFragment : BindingFragment<ProgressFragmentBinding>(R.layout.progress_fragment) {
    override val viewModel: ProgressViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so any access before the view exists throws.
     */
    lateinit var calendarAdapter: ProgressAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreen("progress")

        binding.vm = viewModel

        calendarAdapter = ProgressAdapter(
            viewModel, viewModel::onDateClick,
            { viewModel.onShowRemindersPressed() }
        )

        binding.itemsList.adapter = calendarAdapter

        binding.emptyState.primaryButton.setOnClickListener {
            viewModel.onYourProfilePressed()
        }

        binding.emptyState.secondaryButton.setOnClickListener {
            viewModel.onDiarySettingsPressed()
        }

        viewModel.monthName.observe(viewLifecycleOwner) { month ->
            binding.monthTile.apply {
                monthName.text = month.monthName
                monthYear.text = month.monthFormattedDate
            }
        }

        viewModel.menuItems.observe(viewLifecycleOwner) {
            calendarAdapter.dataSource.addAll(it)
            calendarAdapter.notifyDataSetChanged()
        }

        viewModel.summaryState.observe(viewLifecycleOwner) { binding.summaryState = it }
        // The empty observer keeps monthCalendar active for as long as the view lives.
        viewModel.monthCalendar.observe(viewLifecycleOwner) { }

        // This Flow is collected on the view's lifecycle scope, so collection stops when the view
        // is destroyed.
        viewModel.selectedMonth.onEach { month ->
            binding.apply {
                monthTile.apply {
                    monthName.text = month.monthName
                    // On the first page the previous arrow is removed from the layout. On the last
                    // page the next arrow is only hidden and keeps its space.
                    monthPrevious.isGone = month.firstPage
                    monthNext.isInvisible = month.lastPage
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.analyticsRepository.trackScreen("Progress")
        viewModel.launch(LoadProgressCoroutine(viewModel, null))
        lifecycleScope.launch(block = CheckedFreeDaysCoroutine(this@ProgressFragment, null))
    }

    override fun onPostBind() {
        binding.run {
            // Sends a focus event so a screen reader announces the empty-state heading once
            // binding completes.
            emptyState.heading.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

}
