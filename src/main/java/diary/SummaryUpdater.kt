package diary

/** The progress summary's source observer: QuadArgAction (one class under two names). */
typealias SummaryUpdater = app.diary.QuadArgAction
