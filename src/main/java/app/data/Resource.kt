package app.data

/**
 * Pairs a status with optional data and error, both nullable.
 */
data class Resource(
    val status: ResourceStatus,
    val data: Any?,
    val error: Throwable?,
) {
    companion object {
        fun success(data: Any?): Resource = Resources2.success(data)

        fun error(throwable: Throwable, data: Any?): Resource = Resources2.error(throwable, data)
    }
}
