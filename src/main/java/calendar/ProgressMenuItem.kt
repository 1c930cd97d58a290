package calendar

/**
 * One row of the progress list: its id (1 to 6 in display order) and the kind of row it shows.
 */
data class ProgressMenuItem(val id: Int, val kind: ProgressMenuType)
