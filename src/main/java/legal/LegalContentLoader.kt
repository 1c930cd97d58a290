package legal

import app.article.ArticleContent
import app.article.ArticleHeader
import app.article.ArticleHeading
import app.article.ArticleLink
import app.article.ArticleNumberedList
import app.article.BulletListItem
import com.galmevex.quasalia.ui.modules.legal.LegalViewModel
import l3.ScreenContentUtils

suspend fun loadLegalContent(viewModel: LegalViewModel, pageType: String) {

    val legal = viewModel.legalRepository.getLegal(pageType)

    val headerItem = ArticleHeader(legal.title)

    var itemIndex = 0

    val contentItems = legal.content.mapNotNull {
        // The index is taken before the type check, so skipped types still use up a number. For
        // example, content, an unknown type and a header get indices 0, 1 and 2, and the header
        // keeps 2.
        val index = itemIndex++

        when (it.type) {
            "content" -> ArticleContent(it, index)
            "header" -> ArticleHeading(it, index)

            "link" -> {
                // The link body is replaced by the anchor's visible text. The title, href and rel
                // attributes fill the other fields.
                val element = ScreenContentUtils.parseHtml(it.body).select("a")
                val linkTitle = element.text()
                val modifiedLinkItem = it.copy(body = linkTitle)

                ArticleLink(
                    articleContent = modifiedLinkItem,
                    accessibilityString = element.attr("title"),
                    index = index,
                    href = element.attr("href"),
                    extension = element.attr("rel"),
                    action = viewModel::onLinkClick
                )
            }

            "bullet_list" -> {
                val element = ScreenContentUtils.parseHtml(it.body).select("ul")
                BulletListItem(
                    index = index,
                    title = element.attr("title"),
                    list = element.children().map { li ->
                        li.html()
                    }
                )
            }

            "numbered_list" -> {
                val element = ScreenContentUtils.parseHtml(it.body).select("ol")
                ArticleNumberedList(
                    index = index,
                    title = element.attr("title"),
                    list = element.children().map { li ->
                        li.html()
                    }
                )
            }

            else -> null
        }
    }

    // The header always comes first, even when no content items survive.
    val legalList = buildList {
        add(headerItem)
        addAll(contentItems)
    }

    viewModel.legalLiveData.postValue(legalList)
}
