package feed

/** The kinds of CMS section the discover screen shows, by the section's type. */
enum class DiscoverItemType(val type: String) {
    UNKNOWN(""),
    CAROUSEL("carousel_large_items"),
    GRID("grid_items"),
    FEATURED("featured_items"),
    HERO_ITEM("hero_item"),
    ARTICLE_LIST_ITEM("article_list_items"),
    ARTICLE_LIST_SMALL_ITEM_ELEMENT("article_list_small_items"),
    UNSUPPORTED("unsupported");

    companion object {
        /** A type the app doesn't know is UNKNOWN. */
        fun from(type: String?) = values().firstOrNull { it.type.equals(type, true) } ?: UNKNOWN
    }
}
