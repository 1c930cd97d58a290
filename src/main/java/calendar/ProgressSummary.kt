package calendar

/** The progress summary's combiner: CalendarDataCombiner (one class under two names). */
typealias ProgressSummary = app.progress.calendar.CalendarDataCombiner
