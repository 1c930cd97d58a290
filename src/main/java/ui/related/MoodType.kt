package ui.related

/** The mood the person chose, which the related-article dialog shows. */
enum class MoodType {
    GREAT,
    GOOD,
    OK,
    TIRED,
}
