/*
 * Loads the article named by the view model's slug, turns each content element into a typed list
 * item by parsing its HTML body, and publishes the assembled list to the view model. The mental
 * health flag is worked out first and stored on the view model. Both the link items and the
 * list-building step read that flag, so it has to be set before either runs. Related articles are
 * fetched by id after the body is built. The screen view is logged only after the list is
 * published.
 */
package app.articledetails

import app.article.ArticleContent
import app.article.ArticleHeaderWithBackground
import app.article.ArticleHeading
import app.article.ArticleImage
import app.article.ArticleLink
import app.article.ArticleMentalHealthLink
import app.article.ArticleNumberedList
import app.article.ArticleRelatedHeader
import app.article.ArticleRelatedItem
import app.article.ArticleVideo
import app.article.BulletListItem
import app.article.ButtonCtaItem
import app.article.MentalHealthCtaItem
import app.adapters.ScreenContentUtils
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel

class ArticleContentLoader(private val viewModel: ArticleDetailsViewModel) {

    /**
     * the main function: load content and related articles
     * then building the list for the view
     */
    suspend fun load() {
        // If no article matches the slug, nothing is set or logged: the flag, the list and the
        // screen view stay as they were.
        val article = viewModel.repository.getArticleBySlug(viewModel.slug) ?: return
        // The match ignores case but needs the exact phrase. For example, "Mental Health Tips"
        // matches, while "Mental-Health" does not.
        val mentalHealth =
            article.categoryLabel.lowercase()
                .contains("mental health") // marks it as a mental health article by its category label
        viewModel.mentalHealth.value = mentalHealth

        val summary = ArticleHeaderWithBackground(
            article.title,
            article.description,
            article.imageUrl,
            2131099751 // header background resource
        )

        if (mentalHealth) {
            // The flow state is filled only while its title is empty, so a later mental health
            // article never overwrites an earlier one's title and tag.
            val emm = viewModel.analyticsRepository.emmFlowState
            if (emm.title.isNullOrEmpty()) {
                emm.title = article.title
                // An empty analytics tag falls back to the slug.
                emm.analyticsTag =
                    article.analyticsTag.ifEmpty { article.slug }
            }
        }

        val elements = article.content
        // Each item keeps its element's original position even when unknown types map to null and
        // are dropped. For example, [content, quote, header] yields items with indices 0 and 2.
        val bodyArray = elements.mapIndexedNotNull { index, it ->
            when (it.type) {
                "content" -> ArticleContent(it, index)
                "bullet_list" -> {
                    val doc = ScreenContentUtils.parse(it.body)
                    val base = doc.select("ul")
                    val title = base.attr("title")
                    // These are the text of the direct children of every matched ul, flattened in
                    // document order.
                    val listValues = base.flatMap { it.children() }.map { it.text() }
                    BulletListItem(listValues, title, index)
                }
                "link" -> {
                    val doc = ScreenContentUtils.parse(it.body)
                    val base = doc.select("a")
                    // The element is copied with its body replaced by the anchor's text, so the
                    // item holds plain link text and not markup.
                    val newit = it.copy(body = base.text())
                    // Only the click handler differs: mental health articles route taps to
                    // onMentalLinkClick.
                    if (mentalHealth) {
                        ArticleMentalHealthLink(
                            newit,
                            base.attr("title"),
                            index,
                            base.attr("href"),
                            base.attr("rel"),
                            viewModel::onMentalLinkClick
                        )
                    } else {
                        ArticleLink(
                            newit,
                            base.attr("title"),
                            index,
                            base.attr("href"),
                            base.attr("rel"),
                            viewModel::onLinkClick
                        )
                    }
                }
                "header" -> ArticleHeading(it, index)
                "numbered_list" -> {
                    val doc = ScreenContentUtils.parse(it.body)
                    val base = doc.select("ol")
                    val title = base.attr("title")
                    val listValues = base.flatMap { it.children() }.map { it.text() }
                    ArticleNumberedList(ArrayList(listValues), title, index)
                }
                "video" -> {
                    val doc = ScreenContentUtils.parse(it.body)
                    val base = doc.select("img")
                    val src = base.attr("src")
                    val id = base.attr("id")
                    // The video item is built from an img tag's src and id, not from a video tag.
                    ArticleVideo(src, id, index, viewModel::onVideoClick)
                }
                "image" -> {
                    val doc = ScreenContentUtils.parse(it.body)
                    val base = doc.select("img")
                    val title = base.attr("title")
                    val src = base.attr("src")
                    ArticleImage(src, title, index)
                }
                else -> null
            }
        }
        val ctaButtonText = article.buttonTitle
        // This button is always built, but it is added to the list only when its text is not
        // blank.
        val ctaButton = ButtonCtaItem(ctaButtonText, viewModel::onCtaButtonClick)

        val mentalHealthCtaButton = MentalHealthCtaItem(viewModel::onCtaMentalHealthButtonClick)

        val relatedIds = article.relatedInfoPages

        val related = viewModel.repository.getArticlesByIds(relatedIds)

        // The list order is fixed: header, body items, mental health CTA, button CTA, related
        // header, then the related items in the order the repository returned them.
        val newArticleList = buildList { //"summary" element is data and "bodyArray" list is built from the data
            add(summary)

            addAll(bodyArray)

            // This reads back the flag set earlier in load.
            if (viewModel.mentalHealth.value == true) {
                add(mentalHealthCtaButton)
            }

            if (ctaButtonText.isNotBlank()) {
                add(ctaButton)
            }

            // The header needs a non-empty title. A null description becomes an empty string.
            if (article.relatedSectionTitle.isNullOrEmpty().not()) {
                add(ArticleRelatedHeader(article.relatedSectionTitle, article.relatedSectionDescription ?: ""))
            }

            related.forEach {
                add(
                    ArticleRelatedItem(
                        it,
                        viewModel::onRelatedArticleClick
                    )
                )
            }
        }

        viewModel.article.value = newArticleList
        // This logs the article's own analytics tag, without the slug fallback used for the flow
        // state.
        viewModel.analyticsRepository.logViewScreen(article.analyticsTag)
    }
}
