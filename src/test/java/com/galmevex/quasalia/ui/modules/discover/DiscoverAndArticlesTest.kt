/*
 * Runs the Discover, article detail, article list and mood chooser view models against CMS content
 * from the stub server, which each test first syncs into the app's database. Before every test,
 * the screen-content loader and the article flow run to completion through repositories built on
 * the stub's API and the same database the component's view models read. Results come either from
 * await, which polls until a value appears, or from settled. settled observes a LiveData and runs
 * a second of the main looper so that transformations and delayed posts have produced their value.
 */
package com.galmevex.quasalia.ui.modules.discover

import app.component.awaitMain
import app.component.viewModel
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.article.ArticleViewType
import app.article.ArticleRelatedItem
import app.article.BulletListItem
import app.article.ArticleNumberedList
import app.article.ButtonCtaItem
import app.article.MentalHealthCtaItem
import app.component.AppComponent
import app.component.ApplicationComponent
import app.component.ArticleDetailsAction
import app.component.RepositoryComponent
import app.component.ViewModelFactory
import app.data.Resource
import app.discover.DiscoverContentLoader
import app.repository.ArticleLoadFlow
import app.repository.ArticleRepository
import app.repository.CmsSyncTest
import app.repository.ScreenContentLoader
import app.repository.ScreenContentRepository2
import app.screens.ArticleListItem
import app.screens.ScreenListItem
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel
import com.galmevex.quasalia.ui.modules.articlelist.ArticleListViewModel
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel
import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserViewModel
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Assert.assertTrue

/**
 * Discover, articles and the mood chooser on the content the stub server serves, synced into the
 * app's database; the view models as the app's view-model factory builds them.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverAndArticlesTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app = RuntimeEnvironment.getApplication().also { if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it) }
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val db = component.appDatabase.get() as AppDatabase
    /**
     * These repositories share the component's database, so the content they sync is what the view
     * models later load.
     */
    private val screens = ScreenContentRepository2(CmsSyncTest.cmsApi(), db)
    private val articles = ArticleRepository(CmsSyncTest.cmsApi(), db)

    /**
     * The handle carries navigation arguments such as the article slug or the root page slug, and
     * defaults to empty.
     */
    private fun <T> viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()) = component.viewModel(type, handle)

    private fun <T> await(value: () -> T?): T = awaitMain(value = value)

    @Before
    fun syncContent() = runBlocking {
        // The loader is a FlowCollector extension, invoked with a collector that drops every
        // value; only its saving of the content into the database is needed.
        with(ScreenContentLoader(screens)) { FlowCollector<Resource<List<ScreenContentV2>>> {}.invoke() }
        // Collecting the article flow to the end saves the stub's articles, after the screens.
        ArticleLoadFlow(articles).collect {}
    }

    /** The value of [data] once the main looper (its posts and delays) has run. */
    private fun <T> settled(data: LiveData<T>): T? {
        // An observer makes the LiveData active, which derived LiveData needs before it computes
        // anything; it stays attached for the rest of the test.
        data.observeForever {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return data.value
    }

    private fun discover() = viewModel(DiscoverViewModel::class.java).also {
        // Observing resultOutput keeps it active, so the search test can read the empty-state
        // flag.
        it.resultOutput.observeForever {}
        // The loader runs to completion on the calling thread before the view model is handed
        // back.
        runBlocking { DiscoverContentLoader(it)() }
    }

    @Test
    fun theDiscoverTabListsTheStubsSectionsAndTheirArticles() {
        val viewModel = discover()
        // Each tab stands for one section of the stub's Discover content.
        assertEquals(listOf("Featured", "Mental health"), viewModel.tabTitles.value)
        // The Featured tab yields one section row that carries its two articles inside it.
        val featured = settled(viewModel.contentOutput)!!.single() as ScreenListItem
        assertEquals(listOf(1L, 2L), featured.articles.map { it.id })

        // Switching to the second tab replaces the content with plain article rows.
        viewModel.tabIndex.value = 1
        val mental = settled(viewModel.contentOutput)!!.map { (it as ArticleListItem).article.slug }
        assertEquals(listOf("alcohol-and-mood"), mental)
    }

    @Test
    fun aSearchNarrowsTheRowsAndOneWithNoMatchShowsTheEmptyState() {
        val viewModel = discover()
        // Expanding switches the content to search results, and the search text is set through
        // articleSlugState.
        viewModel.setExpanded(true)
        viewModel.articleSlugState.value = "anxiety"
        val found = settled(viewModel.contentOutput)!!.map { (it as ArticleListItem).article.id }
        // A word that matches one article returns just that article's row, and resultOutput false
        // keeps the empty state hidden.
        assertEquals(listOf(3L), found)
        assertEquals(false, settled(viewModel.resultOutput))

        viewModel.articleSlugState.value = "liver"
        // Here the match comes back as the Featured section row rather than as article rows.
        assertEquals("discover_featured", (settled(viewModel.contentOutput)!!.single() as ScreenListItem).screenContent.slug)

        viewModel.articleSlugState.value = "no such words"
        assertEquals(emptyList<Any>(), settled(viewModel.contentOutput))
        // With no match the list is empty, and resultOutput turns true to show the empty state.
        assertEquals(true, settled(viewModel.resultOutput))
    }

    private fun article(slug: String) =
        viewModel(ArticleDetailsViewModel::class.java, SavedStateHandle(mapOf("slug" to slug)))

    @Test
    fun anArticleShowsItsHeadingsTextListsAndRelatedItemsAndARelatedItemOpensThatArticle() {
        val viewModel = article("plan-your-drink-free-days")
        val rows = await { viewModel.article.value }
        // The rows follow the article's content: header, heading, text, the two lists, link and
        // call to action, then a related header and one row per related article.
        assertEquals(
            listOf(
                ArticleViewType.HEADER_WITH_BACKGROUND, ArticleViewType.HEADING, ArticleViewType.CONTENT,
                ArticleViewType.BULLET_LIST, ArticleViewType.NUMBERED_LIST, ArticleViewType.LINK, ArticleViewType.CTA,
                ArticleViewType.RELATED_HEADER, ArticleViewType.RELATED_ITEM, ArticleViewType.RELATED_ITEM,
            ),
            rows.map { it.type },
        )
        assertEquals(listOf("Tell a friend", "Keep soft drinks in"), rows.filterIsInstance<BulletListItem>().single().items)
        assertEquals("Steps", rows.filterIsInstance<ArticleNumberedList>().single().title)

        val related = rows.filterIsInstance<ArticleRelatedItem>()
        assertEquals(listOf("benefits-of-drink-free-days", "alcohol-and-mood"), related.map { it.article.slug })
        // Calling the related row's callback with its own article navigates to that article's
        // details, with its slug in the arguments.
        related.first().onClickCallback(related.first().article)
        val opened = await { viewModel.navigationEvent.value } as ArticleDetailsAction
        assertEquals(R.id.actionGlobalToArticleDetailsFragment, opened.actionId)
        assertEquals("benefits-of-drink-free-days", opened.arguments.getString("slug"))
    }

    @Test
    fun theCallToActionButtonOpensItsLink() {
        val viewModel = article("plan-your-drink-free-days")
        val cta = await { viewModel.article.value }.filterIsInstance<ButtonCtaItem>().single()
        assertEquals("Get support", cta.title)
        cta.onClickCallback()
        // The fragment opens the message event's URL with an intent.
        assertEquals("https://support.example/help", await { viewModel.messageEvent.value })
    }

    @Test
    fun choosingAMoodOpensTheContentForThatMood() {
        val viewModel = viewModel(MentalMoodChooserViewModel::class.java)
        assertEquals("How are you feeling today?", await { viewModel.screenContent.value }.title)
        // Choosing the good mood sets the answer's content and a navigation event carrying the
        // slug of the article it points to.
        viewModel.onMoodSelected("mental_mood_good")
        assertEquals("Good to hear", await { viewModel.moodState.value }.title)
        assertEquals("plan-your-drink-free-days", viewModel.navigationEvents.value!!.slug)
    }

    @Test
    fun iDidItOnAMentalHealthArticleGoesOnToTheMoodChooser() {
        val viewModel = article("alcohol-and-mood")
        val done = await { viewModel.article.value }.filterIsInstance<MentalHealthCtaItem>().single()
        // Loading the article records its title in the analytics flow state before anything is
        // pressed.
        assertEquals("Alcohol and your mood", viewModel.analyticsRepository.emmFlowState.title)
        done.onClickCallback()
        val next = await {
            // Each poll runs 100 ms of the main looper, so a delayed navigation post can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            viewModel.navigationEvent.value
        }
        assertEquals(R.id.action_articleDetails_to_mentalMoodChooser, next.actionId)
        // The press also marks the mental health step as completed in that state.
        assertTrue(viewModel.analyticsRepository.emmFlowState.mentalHealthCompleted == true)
    }

    @Test
    fun anArticleListShowsItsPagesSectionsWithAHeaderBeforeEachListsArticles() {
        // The root page slug comes through the handle as the list screen's argument.
        val viewModel = viewModel(ArticleListViewModel::class.java, SavedStateHandle(mapOf("rootPageSlug" to "discover")))
        val rows = await { viewModel.contentMediator.value }
        assertEquals(
            listOf("discover_featured", "discover_mental_health", "alcohol-and-mood"),
            rows.map { if (it is ScreenListItem) it.screenContent.slug else (it as ArticleListItem).article.slug },
        )
    }
}
