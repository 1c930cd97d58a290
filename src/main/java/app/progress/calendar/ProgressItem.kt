package app.progress.calendar

/** The progress list's rows: the view model's menu items (one class under two names). */
typealias ProgressItem = calendar.ProgressMenuItem
