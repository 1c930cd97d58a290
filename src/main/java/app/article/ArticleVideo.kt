/*
 * Video item with a preview image and YouTube URL, typed VIDEO.
 */
package app.article


data class ArticleVideo(
    val imageUrl: String,
    val youtubeUrl: String,
    val contentId: Int,
    val onClickCallback: (String) -> Unit
): ArticleItem(ArticleViewType.VIDEO, contentId)
