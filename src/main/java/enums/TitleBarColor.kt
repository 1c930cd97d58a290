package enums

/**
 * The title bar's colour schemes. PHETitleBar picks its colours by ordinal and reads the XML attribute as an index,
 * and the navigation arguments name one ("greenlight", "greenDark", "white") that is looked up by its upper-cased name.
 */
enum class TitleBarColor {
    NORMAL,
    YELLOW,
    GREENLIGHT,
    WHITE,
    GREENDARK,
}
