/*
 * Plain title-and-description pair that Calories, Cost and Guidelines carry alongside their
 * values.
 */
package app.quasalia.navigation

data class InfoContent(
    val title: String,
    val description: String
)
