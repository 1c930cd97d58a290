package app.model

/** The forms a share card shows in, by the name the content gives them. */
enum class DisplayMode(val value: String) {
    STANDARD("standard"),
    EXTENDED("extended")
}
