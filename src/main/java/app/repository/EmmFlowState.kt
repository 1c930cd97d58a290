package app.repository

import com.galmevex.quasalia.data.models.ArticleV2

/**
 * What one pass through the mental health (EMM) flow has done, until logEmmFlow sends it as one
 * event and starts a new state.
 */
class EmmFlowState {
    var title: String? = null
    var analyticsTag: String? = null
    var mentalHealthCompleted: Boolean? = null
    var lastAction: String? = null
    val visitedArticles: MutableList<ArticleV2> = mutableListOf()
    val feelingArticleRead: MutableList<ArticleV2> = mutableListOf()
}
