package com.galmevex.quasalia.ui.modules.dashboard.progress

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProgressFragmentBinding
import app.progress.calendar.MonthNavClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.progress.calendar.CheckedFreeDaysCoroutine
import progressparts.LoadProgressCoroutine
import app.progress.calendar.ProgressAdapter
import app.diary.setUpDrinkDiary

@AndroidEntryPoint
class ProgressFragment : Hilt_ProgressFragment(R.layout.fragment_progress) {
    @get:JvmName("getProgressViewModel")
    val viewModel: ProgressViewModel by viewModels()
    override fun getViewModel(): ScreenViewModel = viewModel
    /**
     * Assigned in onViewCreated, so any access before the view exists throws.
     */
    lateinit var calendarAdapter: ProgressAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadScreen("progress")

        val binding = binding as ProgressFragmentBinding
        binding.viewModel = viewModel
        binding.invalidateAll()

        calendarAdapter = ProgressAdapter(
            viewModel, viewModel::onDateClick,
            MonthNavClickListener(this, 0)
        )

        binding.itemsList.adapter = calendarAdapter

        // The top bar moves to the last and the next month.
        binding.emptyState.firstButton.setOnClickListener(MonthNavClickListener(this, 1))

        binding.emptyState.secondButton.setOnClickListener(MonthNavClickListener(this, 2))

        // The next month can be reached only from a month before the current one; the button keeps
        // its space.
        viewModel.monthName.observe(viewLifecycleOwner) { monthBeforeNow ->
            binding.emptyState.secondButton.isInvisible = monthBeforeNow != true
        }

        viewModel.menuItems.observe(viewLifecycleOwner) {
            calendarAdapter.submitList(it)
        }

        // The calendar row (always the first) takes each new month state as its payload.
        viewModel.summaryState.observe(viewLifecycleOwner) {
            calendarAdapter.monthState = it
            calendarAdapter.notifyItemChanged(0, it)
        }

        viewModel.isLoading.onEach {
            binding.isLoaded = it
            binding.invalidateAll()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The empty observer keeps monthCalendar active for as long as the view lives.
        viewModel.monthCalendar.observe(viewLifecycleOwner) { }

        // The activity's title bar offers "add more days" on this tab: the month picker opens at the
        // selected month (nothing else leads to it).
        requireActivity().findViewById<View>(R.id.add_more_days)?.apply {
            isVisible = true
            setOnClickListener {
                val selectedDate = viewModel.selectedMonth.value?.atDay(1)
                viewModel.navigate(R.id.addMoreDaysSelectMonthFragment, Bundle().apply { putSerializable("selectedDate", selectedDate) })
            }
        }

        viewModel.analyticsRepository.logViewScreen("Progress")
        viewModel.launch { LoadProgressCoroutine(viewModel)(this) }
        lifecycleScope.launch { CheckedFreeDaysCoroutine(viewModel)() }
        // A calendar day pressed (onDateClick) asks the drink diary's dialogs, as on this week.
        setUpDrinkDiary(this, viewModel, getString(R.string.menu_progress))
    }

    override fun onDestroyView() {
        activity?.findViewById<View>(R.id.add_more_days)?.isVisible = false
        super.onDestroyView()
    }

    override fun onPostBind() {
        (binding as ProgressFragmentBinding).run {
            // Sends a focus event so a screen reader announces the top bar once binding completes.
            emptyState.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

}
