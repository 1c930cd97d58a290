package app.restore

/** Which copy of a restore section the user keeps: the current data, or the lost 20X or 302 database's. */
enum class RestoreStatus {
    CURRENT,
    LOST_20X,
    LOST_302,
}
