package feed

/**
 * The kinds of CMS section the discover and article-list screens show, by the section's type, and
 * the headers and rows made from them. The ordinal is ModuleAdapter's view type.
 */
enum class DiscoverItemType(val type: String) {
    UNKNOWN(""),
    CAROUSEL("carousel_large_items"),
    GRID("grid_items"),
    FEATURED("featured_items"),
    UNSUPPORTED("unsupported"),
    HERO_ITEM("hero_item"),
    ARTICLE_LIST_HEADER("article_list_header"),
    GRID_ITEM("grid_item"),
    ARTICLE_LIST_ITEM("article_list_items"),
    ARTICLE_LIST_SMALL_HEADER("article_list_small_header"),
    ARTICLE_LIST_SMALL_ITEM_ELEMENT("article_list_small_items");

    companion object {
        /** A type the app doesn't know is UNKNOWN. */
        fun from(type: String?) = values().firstOrNull { it.type.equals(type, true) } ?: UNKNOWN
    }
}
