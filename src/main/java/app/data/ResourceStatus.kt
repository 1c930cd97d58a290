package app.data

/**
 * The state a sync flow reports: loading first, then success or error.
 */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
