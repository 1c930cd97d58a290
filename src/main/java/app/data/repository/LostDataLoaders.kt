package app.data.repository

/**
 * The lost data kept in the database of an earlier release, one loader per kind of data: its
 * goals, its user (with accepted days and start time) and its typical week.
 */
interface ArticleLoader {
    suspend fun loadArticles(): Any?
}

interface StreakLoader {
    suspend fun loadStreak(): Any?
}

interface TypicalWeekLoader {
    suspend fun loadTypicalWeek(): Any?
}
