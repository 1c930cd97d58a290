package databinding

/** fragment_weekly_summary's binding (ScreenContentBinding builds it). */
typealias FragmentWeeklySummaryBinding = app.binding.AbstractWeeklySummaryBinding
