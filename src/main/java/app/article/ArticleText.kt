package app.article

/** A piece of rich article text: its HTML body. */
interface ArticleText {
    val body: String
}
