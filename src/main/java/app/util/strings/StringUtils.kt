package app.util.strings

/** Text helpers of the accessibility delegates. */
object StringUtils {
    /** Whether [text] is [word], ignoring case when [ignoreCase] is true. */
    fun matches(text: String, word: String, ignoreCase: Boolean): Boolean = text.equals(word, ignoreCase)
}
