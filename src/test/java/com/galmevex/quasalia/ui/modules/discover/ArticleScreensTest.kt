/*
 * Runs the article screens inside the started activity. Each test sets up an onboarded user,
 * starts the app, navigates or presses tabs and buttons, then waits for the navigation host to
 * show a destination before reading its view tree. The view helpers flatten a hierarchy
 * depth-first, collect its text views' texts, and press the nearest clickable ancestor of a text,
 * as a user would reach it. idle advances the main looper in steps, so delayed posts and results
 * handed back from other threads have landed before the next assertion.
 */
package com.galmevex.quasalia.ui.modules.discover

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleAdapter
import app.article.ArticleRelatedItemHolder
import app.articles.list.ModuleAdapter
import app.articles.list.ViewPagerSmallHolder
import app.screens.ScreenListItem
import app.component.AppComponent
import app.component.ArticleDetailsAction
import app.component.awaitMain
import app.component.onboardedUser
import app.component.screen
import app.component.startApp
import app.repository.CmsSyncTest
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.MainActivity
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.related.RelatedArticleDialog

/** The article screens in the running app, on the stub CMS, for an onboarded user, opened as the app's own clicks do. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreensTest {
    /**
     * The stub server is a class rule, shared by every test here.
     */
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Thirty rounds, each running 100 ms of main-looper time and then sleeping 10 ms of real time.
     * Together they cover about three seconds of posted work and give other threads a short real
     * pause to hand results back.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    /**
     * Pre-order: a view comes first, then each child's subtree in child order, so the first match
     * in a search is the highest and earliest one in the tree.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only TextView instances count, buttons included since they extend it, and each text is read
     * as it is shown at the time of the call.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** Clicks what the user presses to reach [text]: the nearest view holding it that has a click listener. */
    private fun click(root: View, text: String) =
        generateSequence<View>(views(root).first { it is TextView && it.text.toString() == text }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()

    /** The view of [destination] once MainActivity's nav controller shows it (under any dialogs this week opens over itself). */
    private fun MainActivity.shown(destination: Int): View {
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // Polls until a primary fragment exists while screen() reports the destination, then idles
        // so the screen's content has loaded before its view is returned.
        return awaitMain(500) { host.primaryNavigationFragment?.takeIf { screen() == destination }?.view }
            .also { idle() }
    }

    @Test
    fun anArticleOpensFromItsDiscoverCardAndAChosenMoodOpensThatMoodsContent() {
        app.onboardedUser()
        val activity = app.startApp()
        // This week's mental health popup opens the mood chooser; its Skip goes on to Discover, leaving no chooser behind.
        activity.navController.navigate(R.id.actionToMentalMoodChooser)
        click(activity.shown(R.id.mentalMoodChooserFragment), "Skip")
        activity.shown(R.id.keepRecordDiary)
        // The back stack is checked as well as the screen shown, since Skip must leave no chooser
        // entry beneath Discover.
        assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.mentalMoodChooserFragment })

        activity.binding.bottomNavigation.selectedItemId = R.id.keepRecordDiary // the Discover tab pressed
        click(activity.shown(R.id.keepRecordDiary), "Benefits of drink-free days") // the featured carousel's card
        val article = texts(activity.shown(R.id.articleDetailsFragment))
        // The article screen shows the card's title and its body text.
        assertTrue(article.containsAll(listOf("Benefits of drink-free days", "Your liver gets time to recover and you may sleep better.")))

        activity.navController.navigate(R.id.actionToMentalMoodChooser) // as this week's mental health popup does
        val chooser = activity.shown(R.id.mentalMoodChooserFragment)
        assertTrue(texts(chooser).containsAll(listOf("How are you feeling today?", "Great", "Good", "OK", "Tired")))
        click(chooser, "Good")
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The mood's answer opens as a RelatedArticleDialog in the child fragment manager of the
        // screen underneath, not as a navigation destination, so it is looked up there.
        val answer = awaitMain(300) { host.childFragmentManager.fragments.filterIsInstance<RelatedArticleDialog>().firstOrNull()?.view }
        assertTrue(texts(answer).containsAll(listOf("Good to hear", "Plan your drink-free days")))
    }

    @Test
    fun aRelatedArticlesRowBoundAgainForAnotherArticleShowsTheArticleItOpens() {
        app.onboardedUser()
        val activity = app.startApp()
        activity.navController.navigate(ArticleDetailsAction("plan-your-drink-free-days", "greenDark", false, false)) // as a related row opens it
        val list = views(activity.shown(R.id.articleDetailsFragment)).filterIsInstance<RecyclerView>().first()
        // Scrolling to the last item brings the related rows on screen so their holders exist.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        // Destructuring takes the first two related holders on screen, and throws if fewer than
        // two are attached.
        val (row, other) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ArticleRelatedItemHolder>()
        // Scrolling, the list binds a row it recycles to another related article.
        (row.bindingAdapter as ArticleAdapter).bindViewHolder(row, other.bindingAdapterPosition)
        // After rebinding, row shows other's article, so the press below must open that article
        // and not the one row was first bound to.
        val shown = row.binding.valueTextView.text.toString()
        assertEquals("Alcohol and your mood", shown)

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val before = host.primaryNavigationFragment
        row.itemView.performClick()
        // Waits for any primary fragment other than the article shown before, so the check reads
        // the newly opened screen.
        val opened = awaitMain(500) { host.primaryNavigationFragment?.takeIf { it !== before }?.view }.also { idle() }
        assertTrue(shown in texts(opened))
    }

    @Test
    fun aDiscoverSectionsFooterButtonOpensTheListOfThePageItLinksTo() {
        app.onboardedUser()
        val activity = app.startApp()

        activity.binding.bottomNavigation.selectedItemId = R.id.keepRecordDiary // the Discover tab pressed
        click(activity.shown(R.id.keepRecordDiary), "See all") // the Featured carousel's footer button
        val list = texts(activity.shown(R.id.articleListFragment))
        // The list's texts are passed as the message, so a failure shows what was on screen.
        assertTrue(list.toString(), list.containsAll(listOf("Featured", "Benefits of drink-free days", "Tips for cutting down")))
    }

    @Test
    fun aSectionOfTheSmallPagerTypeShowsItsArticlesInItsPager() {
        app.onboardedUser()
        val activity = app.startApp()
        activity.binding.bottomNavigation.selectedItemId = R.id.keepRecordDiary // the Discover tab pressed
        val list = views(activity.shown(R.id.keepRecordDiary)).filterIsInstance<RecyclerView>().first { it.adapter is ModuleAdapter }
        val adapter = list.adapter as ModuleAdapter
        val featured = adapter.sections.filterIsInstance<ScreenListItem>().first()
        // Replacing the sections with one copy of type "unsupported" makes the adapter bind it
        // again, and the test expects that copy in a ViewPagerSmallHolder.
        adapter.sections = listOf(featured.copy(screenContent = featured.screenContent.copy(type = "unsupported")))
        idle()
        val pager = list.getChildViewHolder(list.getChildAt(0)) as ViewPagerSmallHolder
        // The pager holds one page per article of the featured section.
        assertEquals(featured.articles.size, pager.adapter.itemCount)
        assertTrue(featured.articles.first().title in texts(pager.itemView)) // its first page shown
    }
}
