/*
 * View holders for the progress list's rows: each keeps the binding it was built from and hands
 * that binding's root to RecyclerView, so the adapter fills a row through holder.binding.
 */
package app.progress.calendar

import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractProgressCountBinding
import app.binding.AbstractProgressStatsBinding
import app.binding.PriceBinding
import app.binding.ProgressCaloriesBinding
import app.binding.ProgressSummaryBaseBinding

/** The progress list's count rows, each holding its binding. */
class ProgressDayHolder(val binding: AbstractProgressCountBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Each holder accepts only its own binding type, so the adapter must inflate the matching binding
 * before building it.
 */
class ProgressSummaryHolder(val binding: PriceBinding) : RecyclerView.ViewHolder(binding.root)

class ProgressTotalsHolder(val binding: ProgressSummaryBaseBinding) : RecyclerView.ViewHolder(binding.root)

class ProgressStatsHolder(val binding: ProgressCaloriesBinding) : RecyclerView.ViewHolder(binding.root)

class ProgressWeekHolder(val binding: AbstractProgressStatsBinding) : RecyclerView.ViewHolder(binding.root)
