package com.galmevex.quasalia.ui.modules.dashboard.thisweek

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.binding.ActionButtonsBinding
import app.binding.ThisWeekBinding2
import app.summary.refreshSummary
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel

// The names ThisWeekFragment reads its binding's views and the typical week's summary by.

/** The included top bar: its first and second buttons and its label. */
internal val ThisWeekBinding2.includes: ActionButtonsBinding get() = header
internal val ActionButtonsBinding.primaryButton get() = firstButton
internal val ActionButtonsBinding.secondaryButton get() = secondButton
internal val ActionButtonsBinding.headerText get() = labelView

/** The week's days list (the base binding's days). */
internal val ThisWeekBinding2.daysList get() = days

/** Loads the typical week's summary from the stored week. */
internal suspend fun SummaryViewModel.loadThisWeekSummary(context: Context) = refreshSummary(this, context)

/** The summary, each time one of its parts arrives (sendSummaryAnalytics sends it once all have). */
internal val SummaryViewModel.weekSummary: LiveData<SummaryViewModel> get() = resultsMediator.map { this }
