package app.data

/**
 * Pairs a status with optional data and error, both nullable.
 */
data class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val error: Throwable?,
) {
    // Resources2 holds the two factory functions.
    @Suppress("UNCHECKED_CAST")
    companion object {
        fun <T> success(data: T): Resource<T> = Resources2.success(data) as Resource<T>
        fun <T> error(throwable: Throwable, data: T): Resource<T> = Resources2.error(throwable, data) as Resource<T>
    }
}
