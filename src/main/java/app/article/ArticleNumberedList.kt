/*
 * Article item holding a titled list of strings, typed NUMBERED_LIST.
 */
package app.article

import java.util.ArrayList

data class ArticleNumberedList(
    val list: ArrayList<String>,
    val title:String,
    val contentId: Int
): ArticleItem(ArticleViewType.NUMBERED_LIST, contentId)
