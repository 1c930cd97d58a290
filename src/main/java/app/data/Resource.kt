/*
 * Pairs a status with nullable data and error. success leaves error null, while error keeps the
 * throwable and any data.
 */
package app.data

data class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val error: Throwable?,
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(throwable: Throwable, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, throwable)
    }
}
