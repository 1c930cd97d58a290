package com.galmevex.quasalia.ui.modules.typicalweek.summary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import app.component.AppComponent
import app.component.awaitMain
import app.component.viewModel
import app.repository.ArticleLoadFlow
import app.repository.ArticleRepository
import app.repository.CmsSyncTest
import app.repository.DrinkRepository
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.ui.typicalweek.DrinkSaver
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.fill
import com.galmevex.quasalia.views.RiskMeterView
import com.galmevex.views.PHEButton
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/** The weekly summary, summary and article list screens, launched in the running app on the stub's content. */
@RunWith(RobolectricTestRunner::class)
class SummaryScreensTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app = RuntimeEnvironment.getApplication().also { if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it) }
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val db = component.appDatabase.get() as AppDatabase

    /** An onboarded user's app, once the splash has moved on. */
    private fun start(): NavController {
        runBlocking { UserDataRepository(db).saveUser(UserData(userId = "u", onbordingCompleted = true, gender = "male", age = 40)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The splash shows for 3 s at least, on the main looper's clock.
        awaitMain(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // This week, under the dialogs it may open over itself once loaded
            activity.navController.takeIf { it.currentBackStack.value.lastOrNull { e -> e.destination.navigatorName != "dialog" }?.destination?.id == R.id.drinkDiaryMenuFragment }
        }
        return activity.navController
    }

    /** The shown screen's view. */
    private fun NavController.view() =
        (context as MainActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The main looper's posts and frames run for a while before each try. */
    private fun <T> settled(value: () -> T?): T = awaitMain(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); value() }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** Saves [amount] drinks of the group's [strength] and [quantity] on the day, as drink details' save does. */
    private fun addDrink(dayId: Int, groupName: String, strength: String, quantity: String, amount: Int) {
        val group = runBlocking { DrinkRepository(CmsSyncTest.cmsApi(), db).loadAllEntries() }.first { it.name == groupName }
        val viewModel = component.viewModel(DrinkDetailsViewModel::class.java)
        viewModel.fill(runBlocking { YourDayRepository(db).loadAll() }.first { it.id == dayId }, group, strength, quantity, amount)
        DrinkSaver.save(viewModel)
        awaitMain(500) { viewModel.backEvent.value }
    }

    @Test
    fun theWeeklySummaryListsTheTwoDaysDrinksAndTheSummaryShowsTheRiskOfTheirUnits() {
        val nav = start()
        runBlocking { YourDayRepository(db).seedWeek() }
        // 2 pints of strong beer (2 x 568 ml at 12 %) and a bottle of strong wine (750 ml at 12 %): 13.6 + 9 = 23 units.
        addDrink(1, "Beer", "Strong", "Pint", 2)
        addDrink(6, "Wine", "Strong", "Bottle", 1)

        nav.navigate(R.id.action_global_myWeeklySummary)
        val week = settled { texts(nav.view()).takeIf { "Saturday" in it } }
        assertEquals("2 pints of 12.0% lager\n", week[week.indexOf("Monday") + 1])
        assertEquals("1 bottle of 12.0% red\n", week[week.indexOf("Saturday") + 1])

        views(nav.view()).filterIsInstance<PHEButton>().single().performClick()
        val meter = settled { views(nav.view()).filterIsInstance<RiskMeterView>().singleOrNull()?.takeIf { it.contentDescription != null } }
        assertEquals("Increasing level of risk", meter.contentDescription)
    }

    @Test @Config(qualifiers = "h1000dp") // a screen tall enough for the featured carousel's cards and the sections below
    fun theArticleListListsTheArticlesOfItsRootPage() {
        val nav = start()
        runBlocking { ArticleLoadFlow(ArticleRepository(CmsSyncTest.cmsApi(), db)).collect {} }
        nav.navigate(R.id.actionGlobalArticleList, Bundle().apply { putString("rootPageSlug", "discover") })
        // The page's title, then its sections' headers, articles and linked lists' buttons, as the stub's discover page lists them.
        val rows = settled { texts(nav.view()).filter { it.isNotEmpty() }.takeIf { "Alcohol and your mood" in it } }
        assertEquals(listOf("Discover", "Back", "Featured", "Start here", "Health", "Benefits of drink-free days", "See all", "Mental health", "Mental health", "Alcohol and your mood"), rows.take(10))
    }
}
