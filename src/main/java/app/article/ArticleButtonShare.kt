package app.article

/** The share button row; it carries no data. */
class ArticleButtonShare : ArticleItem(ArticleViewType.SHARE, -3)
