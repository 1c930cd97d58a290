/*
 * Stores a privacy policy made of five typed parts and checks how the legal view model turns it
 * into article items. The page title becomes a header, each known part type becomes one item, and
 * the video part is dropped. The test also checks the link item's fields, parsed from an HTML
 * anchor, and the list texts taken from an HTML list. Opening the link is expected to post its URL
 * as a message event.
 */
package com.galmevex.quasalia.ui.modules.onboarding

import android.app.Application
import app.article.ArticleContent
import app.article.ArticleHeader
import app.article.ArticleHeading
import app.article.ArticleLink
import app.article.BulletListItem
import app.legal.LegalRepository
import com.galmevex.quasalia.data.models.Legal
import com.galmevex.quasalia.data.models.LegalContent
import com.galmevex.quasalia.ui.modules.legal.LegalViewModel
import kotlinx.coroutines.runBlocking
import legal.loadLegalContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalPagesTest : OnboardingTestBase() {
    @Test
    fun aLegalPageShowsItsTitleThenItsStoredPartsAndOpensItsLinks() {
        val parts = listOf(
            LegalContent("header", "Your data"), LegalContent("content", "It stays on your phone."),
            LegalContent("video", "skipped"), LegalContent("link", """<a href="https://example.org/privacy" title="Read more">More</a>"""),
            LegalContent("bullet_list", """<ul title="We keep"><li>your diary</li><li>your pledge</li></ul>"""))
        runBlocking { db.getLegalDao().saveAll(listOf(Legal(2, "privacy_policy", "Privacy policy", parts, false, 1))) }
        val viewModel = LegalViewModel(LegalRepository(cmsApi, db))
        runBlocking { loadLegalContent(viewModel, "privacy_policy") }

        val items = await { viewModel.legalLiveData.value }
        // Five items come from six sources: the header built from the title, plus four of the five
        // parts, since the video part yields none.
        assertEquals(listOf(ArticleHeader::class, ArticleHeading::class, ArticleContent::class, ArticleLink::class, BulletListItem::class), items.map { it::class })
        assertEquals("Privacy policy", (items[0] as ArticleHeader).title)
        val link = items[3] as ArticleLink
        // The unknown part still takes its index.
        assertEquals(listOf("More", "https://example.org/privacy", "Read more"), listOf(link.content.body, link.url, link.contentDescription))
        assertEquals(3, link.contentId)
        // Only the li texts are expected, in order; the ul's title attribute is not among them.
        assertEquals(listOf("your diary", "your pledge"), (items[4] as BulletListItem).items)

        viewModel.navigateToUrl(link.url!!)
        assertEquals("https://example.org/privacy", await { viewModel.messageEvent.value })
    }
}
