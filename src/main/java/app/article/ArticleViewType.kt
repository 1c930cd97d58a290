package app.article

/** The kinds of row of an article; the ordinal is ArticleAdapter's view type. */
enum class ArticleViewType {
    HEADER,
    HEADER_WITH_BACKGROUND,
    HEADING,
    CONTENT,
    LINK,
    SHARE,
    MISSION,
    CTA,
    BULLET_LIST,
    NUMBERED_LIST,
    IMAGE,
    VIDEO,
    MENTAL_HEALTH_CTA,
    MENTAL_HEALTH_LINK,
    RELATED_HEADER,
    RELATED_ITEM,
}
