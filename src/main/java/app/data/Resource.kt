package app.data

/**
 * Pairs a status with optional data and error, both nullable.
 */
data class Resource(
    val status: ResourceStatus,
    val data: Any?,
    val error: Throwable?,
) {
    companion object
}
