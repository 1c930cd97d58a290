package app.data

/** The state a [Resource] reports: the data is being loaded, was loaded, or failed to load. */
enum class ResourceStatus { SUCCESS, ERROR, LOADING }
