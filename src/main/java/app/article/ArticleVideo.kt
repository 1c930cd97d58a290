package app.article

import app.ui.events.CallbackDispatcher

/**
 * Carries an image URL and a YouTube URL; contentId goes to ArticleItem with VIDEO.
 */
data class ArticleVideo(
    val imageUrl: String,
    val youtubeUrl: String,
    val contentId: Int,
    val onClickCallback: CallbackDispatcher
): ArticleItem(ArticleViewType.VIDEO, contentId)
