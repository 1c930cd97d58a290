/*
 * Builds the item list for a legal page: it fetches the page of the given type from the view
 * model's repository, turns each content entry into an article item by its type, and posts the
 * title header followed by those items to the view model's live data.
 */
package legal

import app.article.ArticleContent
import app.article.ArticleHeader
import app.article.ArticleHeading
import app.article.ArticleLink
import app.article.ArticleNumberedList
import app.article.BulletListItem
import com.galmevex.quasalia.ui.modules.legal.LegalViewModel
import app.adapters.ScreenContentUtils

suspend fun loadLegalContent(viewModel: LegalViewModel, pageType: String) {

    val legal = viewModel.legalRepository.getLegal(pageType)

    val headerItem = ArticleHeader(legal.title)

    var itemIndex = 0

    val contentItems = legal.content.mapNotNull {
        // The index is taken before the type is checked, so dropped types still use one up:
        // entries typed content, video, header get ids 0 and 2.
        val index = itemIndex++

        when (it.type) {
            "content" -> ArticleContent(it, index)
            "header" -> ArticleHeading(it, index)

            "link" -> {
                // The link's visible text replaces the HTML body, and its title, href and rel
                // attributes become the description, url and analytics tag.
                val element = ScreenContentUtils.parse(it.body).select("a")
                val linkTitle = element.text()
                val modifiedLinkItem = it.copy(body = linkTitle)

                ArticleLink(
                    content = modifiedLinkItem,
                    contentDescription = element.attr("title"),
                    contentId = index,
                    url = element.attr("href"),
                    analyticsTag = element.attr("rel"),
                    onClickCallback = viewModel::onLinkClick
                )
            }

            "bullet_list" -> {
                val element = ScreenContentUtils.parse(it.body).select("ul")
                // Each child of every matched list becomes one item, kept as inner HTML so inline
                // markup stays.
                BulletListItem(
                    contentId = index,
                    title = element.attr("title"),
                    items = element.flatMap { it.children() }.map { li ->
                        li.html()
                    }
                )
            }

            "numbered_list" -> {
                val element = ScreenContentUtils.parse(it.body).select("ol")
                ArticleNumberedList(
                    contentId = index,
                    title = element.attr("title"),
                    list = element.flatMap { it.children() }.mapTo(ArrayList()) { li ->
                        li.html()
                    }
                )
            }

            else -> null
        }
    }

    val legalList = buildList {
        add(headerItem)
        addAll(contentItems)
    }

    viewModel.legalLiveData.postValue(legalList)
}
