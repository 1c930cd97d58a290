package com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary

import androidx.databinding.ViewDataBinding
import app.repository.YourDayRepository
import app.ui.weekly.ActionToDayDetails
import app.ui.weekly.WeeklyItemAdapter
import com.galmevex.quasalia.data.models.YourDay
import databinding.FragmentWeeklySummaryBinding

// The weekly summary's calls under the names WeeklySummaryFragment uses.

internal fun WeeklySummaryViewModel.initScreen(screenName: String) = loadScreen(screenName)

internal suspend fun YourDayRepository.getYourWeek() = loadAll()

internal var ViewDataBinding.viewModel: WeeklySummaryViewModel?
    get() = (this as FragmentWeeklySummaryBinding).mviewModel
    set(value) {
        (this as FragmentWeeklySummaryBinding).mviewModel = value
        invalidateAll()
    }

internal val ViewDataBinding.recyclerView get() = (this as FragmentWeeklySummaryBinding).recyclerView

/** A day row's press. */
internal var WeeklyItemAdapter.onEditClick: ((Any?) -> Unit)?
    get() = listener
    set(value) {
        listener = value
    }

/** A day of the week is edited (the weekly summary case of the merged app.ui.events.CallbackDispatcher, moved here). */
internal fun WeeklySummaryViewModel.onEditPress(day: Any?) {
    navigate(ActionToDayDetails(day as YourDay, isActionUpdate = false, titleBarTitle = null, showTitleBar = true, showBottomBar = false))
}
