package app.article

/** The mission button row; it carries no data. */
class ArticleButtonMission : ArticleItem(ArticleViewType.MISSION, -2)
