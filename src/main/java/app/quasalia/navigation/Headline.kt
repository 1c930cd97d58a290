/*
 * Holds a headline and subtitle, passing 5 and the headline itself to LabeledValue.
 */
package app.quasalia.navigation

data class Headline(
    val headline: String,
    val subtitle: String
) : LabeledValue(5, headline)
