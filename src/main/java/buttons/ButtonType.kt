package buttons

/**
 * PHEButton's looks. The XML attribute is an index into these, and the button picks its colours and background by
 * ordinal.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    LINK,
}
