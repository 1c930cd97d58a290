/*
 * Drives the this-week dashboard through the app's own dependency graph. Each test pulls view
 * models from the component's factory, seeds rows through the app's DAOs and repositories, and
 * then reads the view models' LiveData or the running activity's views. Content comes from the CMS
 * stub server, set up once for the class. The shared preferences file holds the accepted terms
 * version and the analytics flag that several tests set or read. Checks on asynchronous results go
 * through await or awaitMain, so a test waits until a value appears instead of reading it straight
 * after the call.
 */
package com.galmevex.quasalia.ui.modules.dashboard.thisweek

import app.binding.ThisWeekBinding2
import app.component.awaitMain
import app.component.idle
import app.component.onboardedUser
import app.component.startApp
import app.component.texts
import app.dashboard.thisweek.BindingViewHolder
import app.dashboard.thisweek.DiaryDayAdapter
import app.component.viewModel
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.component.AppComponent
import app.component.ApplicationComponent
import app.component.RepositoryComponent
import app.component.ViewModelFactory
import app.dashboard.thisweek.CampaignBannerChecker
import app.dashboard.thisweek.TermsVersionChecker
import app.dashboard.thisweek.campaignBannerSeenCoroutine
import app.dashboard.thisweek.sendHistoricAnalytics
import app.discover.DiscoverSectionAdapter
import app.discover.DiscoverSectionCallback
import app.legal.saveTermsAgreeVersion
import app.repository.CmsSyncTest
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.SectionType
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.PledgeHistory
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.ScreenContentV2Property
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.dialogs.ThisWeekDialogViewModel
import com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkManager
import com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkViewModel
import com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogViewModel
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The this-week jobs, on view models as the app's view-model factory builds them, on the app's database. */
@RunWith(RobolectricTestRunner::class)
class ThisWeekTest {
    /**
     * The stub server is a class rule, so it wraps the whole class and every test here shares the
     * one server.
     */
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    /**
     * JUnit builds a fresh instance for each test, so Firebase is initialized only when no app
     * exists yet rather than once per instance.
     */
    private val app = RuntimeEnvironment.getApplication().also { if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it) }
    /**
     * The component and its database come from the application itself, so rows saved here are the
     * ones the view models read.
     */
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val db = component.appDatabase.get() as AppDatabase
    /**
     * Mode 0 is MODE_PRIVATE; the tests write terms_agree_version here and read
     * historic_analytics_data_sent back.
     */
    private val preferences = app.getSharedPreferences("dfd_sp", 0)
    /**
     * Monday of the current ISO week: on a Sunday this goes back six days, and on a Monday it
     * keeps today. The day rows and the pledge are keyed by its epoch day.
     */
    private val monday = LocalDate.now().with(DayOfWeek.MONDAY)

    private fun <T> viewModel(type: Class<T>) = component.viewModel(type)

    /**
     * The supplier may return null while work is pending, but the result type is non-null, so
     * callers use the awaited value directly.
     */
    private fun <T> await(value: () -> T?): T = awaitMain(value = value)

    /**
     * Builds a row of type "page" whose slug also fills two more text fields, and turns each pair
     * into a property. The version lets a test store a newer version under the same id, as the
     * campaign banner test does with version 2.
     */
    private fun page(id: Long, slug: String, vararg properties: Pair<String, String>, children: List<Long> = listOf(), version: Int = 1) =
        ScreenContentV2(id, slug, "page", slug, slug, null, properties.map { ScreenContentV2Property(it.first, it.second) }, null,
            childrenIds = children, version = version)

    @Test
    fun anOnboardedUserWithAPledgeSeesThisWeeksDaysWithTheirStatusFromTheDatabase() = runBlocking {
        // Version 1 matches the stub's terms, so the terms check has no reason to set the
        // navigation event that is asserted null further down.
        preferences.edit().putInt("terms_agree_version", 1).commit()
        (component.dataAccess.get() as UserDataRepository).saveUser(
            UserData(userId = "u", onbordingCompleted = true, showThisWeekInfo = false, acceptedDays = listOf(monday.toEpochDay())))
        // Monday is drink-free and Tuesday had a drink; the other five days have no row, and the
        // view model reports them as NOT_ENTERED.
        db.getDataAdapterDao().save(DrinkDiaryDailyStatus(monday.toEpochDay(), DiaryDailyStatus.DRINK_FREE_DAY))
        db.getDataAdapterDao().save(DrinkDiaryDailyStatus(monday.plusDays(1).toEpochDay(), DiaryDailyStatus.HAD_A_DRINK))
        // The pledge row is keyed by this week's Monday and holds a count of 3.
        db.getSharedHelperDao().save(PledgeHistory(monday.toEpochDay(), 3))

        val week = viewModel(ThisWeekViewModel::class.java)
        week.loadScreen("this_week")
        val days = await { week.weekDays.value }
        // The week runs Monday to Sunday, offsets 0 to 6 from monday.
        assertEquals((0L..6L).map { monday.plusDays(it) }, days.map { it.date })
        assertEquals(listOf(DiaryDailyStatus.DRINK_FREE_DAY, DiaryDailyStatus.HAD_A_DRINK) + List(5) { DiaryDailyStatus.NOT_ENTERED },
            days.map { it.dayStatus })
        // Here only Monday's DRINK_FREE_DAY reads true; Tuesday's HAD_A_DRINK and the unentered
        // days read false.
        assertEquals(listOf(true) + List(6) { false }, days.map { it.drinkFree })
        // The pledge of 3 days, 1 of them kept so far
        await { week.totalDays.value?.takeIf { it == 3 } }
        // Completed counts the one drink-free day, and remaining is 3 − 1 = 2.
        assertEquals(1 to 2, week.completedDays.value to week.remainingDays.value)
        assertNull(week.navigationEvent.value)

        // Until the user has seen it, the week opens its info dialog, once
        val users = component.dataAccess.get() as UserDataRepository
        // Setting the flag back to true gives the second load the path that opens the dialog.
        users.updateUser(users.loadUser()!!.apply { showThisWeekInfo = true })
        val again = viewModel(ThisWeekViewModel::class.java)
        again.loadScreen("this_week")
        assertEquals(R.id.actionToThisWeekDialog, await { again.navigationEvent.value }.actionId)
        // Loading the screen clears the stored flag, and that is what limits the dialog to one
        // showing.
        assertEquals(false, users.loadUser()!!.showThisWeekInfo)
    }

    @Test
    fun theInfoDialogOpenedAgainStartsAtItsFirstPage() {
        val dialog = viewModel(ThisWeekDialogViewModel::class.java)
        dialog.loadInfoItems(false)
        dialog.pageIndex = 2 // paged on to the last page
        // A second load resets the page index to 0 and yields the same three item keys rather than
        // appending to them.
        dialog.loadInfoItems(false)
        assertEquals(listOf("this_week_dialog_info_1", "this_week_dialog_info_2", "this_week_dialog_info_3"), dialog.infoItems)
        assertEquals(0, dialog.pageIndex)
    }

    @Test
    fun theWeekBarGoesToLastWeekWithItsTitleAndBackAndThePledgeStatusAndCaptionsShow() {
        // onboardedUser and startApp run the whole activity, navigation host included, as on a
        // device.
        app.onboardedUser()
        val activity = app.startApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // The safe cast returns null for any other fragment, so the wait goes on until the host's
        // primary fragment is the this-week screen.
        val screen = awaitMain { host.primaryNavigationFragment as? ThisWeekFragment }
        idle()
        val binding = screen.binding as ThisWeekBinding2
        val bar = binding.header
        // Returns the bar as a triple: the first button's text or null when it is hidden, the
        // label, then the second button's text or null. On the current week that reads Last week,
        // My week, null.
        fun barShows() = listOf(bar.firstButton.text.toString().takeIf { bar.firstButton.isShown },
            bar.labelView.text.toString(), bar.secondButton.text.toString().takeIf { bar.secondButton.isShown })
        fun weekShown(monday: LocalDate) {
            // Waits until the adapter's first day is the requested Monday, so the row checks below
            // run against that week and not the one shown before.
            awaitMain { (binding.days.adapter as DiaryDayAdapter).days.takeIf { it.firstOrNull()?.date == monday } }
            idle()
            // Each row, reused ones too, shows its own day's number.
            assertEquals((0L..6L).map { "${monday.plusDays(it).dayOfMonth}" },
                (0..6).map { (binding.days.findViewHolderForAdapterPosition(it) as BindingViewHolder).binding.dayText.text.toString() })
        }
        assertEquals(listOf("Last week", "My week", null), barShows())
        weekShown(monday)
        // The pledge status's section (last week against the pledge) and the two counts' captions
        val status = awaitMain { screen.viewModel.pledgeStatus.value?.second }
        idle()
        assertTrue(texts(screen.requireView()).containsAll(listOf("${status.title}", "${status.description}",
            "Drink-free days you pledged", "Drink-free days this week")))

        // The first button goes back one week; the bar then hides its first button and offers Next
        // week as its second.
        bar.firstButton.performClick()
        idle()
        assertEquals(listOf(null, "Last week", "Next week"), barShows())
        // Last week's rows start seven days before this Monday.
        weekShown(monday.minusDays(7))
        // The second button, now Next week, returns to the current week and restores the original
        // bar.
        bar.secondButton.performClick()
        idle()
        assertEquals(listOf("Last week", "My week", null), barShows())
        weekShown(monday)
    }

    @Test
    fun moreToExploreListsTheWeeksArticlesInTheContentsOrderAsASectionOfCards() = runBlocking {
        // Builds an article whose title is formed from its id; only the id and slug differ between
        // the three rows.
        fun article(id: Long, slug: String) = ArticleV2(id, slug, true, "T$id", "d", "article", "dest", emptyList(), 1,
            "tag", "android", "img", "b", "bt", "url", "label", 2, "Sleep", 3)
        // Article 4 is saved but the page doesn't list it, so it must not appear in the section.
        db.getDiaryDao().upsert(listOf(article(1, "why_cut_down"), article(3, "sleep_better"), article(4, "not_listed")))
        // The page lists ids 3 then 1, so the section puts sleep_better before why_cut_down,
        // whatever order the articles were saved in.
        db.getScreenContentDao().saveAll(listOf(page(9, "this_week_more_to_explore").copy(articlesIds = listOf(3L, 1L))))
        val week = viewModel(ThisWeekViewModel::class.java)
        week.refreshData(false)
        val sections = await { week.discoverItems.value }
        assertEquals(listOf("More to explore"), sections.map { it.title })
        assertEquals(listOf("sleep_better", "why_cut_down"), sections.single().items.map { it.slug })
        // The home screen's list shows it as a section of cards, whose presses hand on the article's slug
        val adapter = DiscoverSectionAdapter().apply { items = sections }
        // The single section is bound with the SECTION view type.
        assertEquals(SectionType.SECTION.ordinal, adapter.getItemViewType(0))
        var pressed: String? = null
        adapter.itemListener = { pressed = it }
        // The callback for section 0 passes the pressed article to the adapter's item listener,
        // which receives its slug.
        DiscoverSectionCallback(adapter, 0).invoke(sections.single().items.first())
        assertEquals("sleep_better", pressed)
    }

    @Test
    fun theHistoryIsSentToAnalyticsOnceEverythingIsLogged() = runBlocking {
        (component.dataAccess.get() as UserDataRepository).saveUser(UserData(userId = "u", gender = "male", age = 30))
        val week = viewModel(ThisWeekViewModel::class.java)
        week.legalRepository.fetchLegal("terms_and_conditions")
        week.sendHistoricAnalytics(LocalDateTime.now())
        assertTrue(preferences.getBoolean("historic_analytics_data_sent", false))
    }

    @Test
    fun aNewerTermsVersionThanTheAcceptedOneOpensTheTermsDialog() = runBlocking {
        val week = viewModel(ThisWeekViewModel::class.java)
        preferences.edit().putInt("terms_agree_version", 1).commit() // the stub's terms are version 1
        TermsVersionChecker.check(week)
        // Running the main looper first lets any posted navigation arrive, so the null below means
        // none was posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(week.navigationEvent.value)

        // An accepted version of 0 is older than the stub's 1, so the check navigates to the terms
        // dialog.
        preferences.edit().putInt("terms_agree_version", 0).commit()
        TermsVersionChecker.check(week)
        assertEquals(R.id.termsFragment, await { week.navigationEvent.value }.actionId)

        // Accepting in the dialog stores the version and closes it
        val terms = viewModel(TermsUpdateDialogViewModel::class.java)
        terms.saveTermsAgreeVersion()
        // Saving stores the stub's version 1, the value the check above compares against.
        assertEquals(1, preferences.getInt("terms_agree_version", 0))
        assertEquals(TermsUpdateDialogViewModel.DialogStates.DISMISS, terms.dialogState.value)
    }

    @Test
    fun aCampaignBannerShowsInsideItsDateWindowAndNotAfterItIsSeen() = runBlocking {
        val today = LocalDate.now()
        // The window runs from yesterday to today, so today falls inside it.
        db.getScreenContentDao().saveAll(listOf(page(1, "campaign_banner", "start_date" to "${today.minusDays(1)}",
            "end_date" to "$today", "article_slug" to "why_cut_down")))
        val week = viewModel(ThisWeekViewModel::class.java)
        // The checker runs in the runBlocking scope and exposes the banner page through
        // pledgeAmount.
        CampaignBannerChecker(week).invoke(this)
        assertEquals("campaign_banner", week.pledgeAmount.value?.slug)

        // Marking the banner seen opens its article and clears pledgeAmount.
        week.campaignBannerSeenCoroutine()
        assertEquals(R.id.actionGlobalToArticleDetailsFragment, await { week.navigationEvent.value }.actionId)
        assertNull(week.pledgeAmount.value)
        // A fresh view model checks again and still finds no banner, so the seen state outlives
        // the view model that recorded it.
        val later = viewModel(ThisWeekViewModel::class.java)
        CampaignBannerChecker(later).invoke(this)
        assertNull(later.pledgeAmount.value)

        // A new version outside its window doesn't show either
        db.getScreenContentDao().saveAll(listOf(page(1, "campaign_banner", "start_date" to "${today.plusDays(1)}",
            "end_date" to "${today.plusDays(7)}", version = 2)))
        // The view model that has already seen version 1 checks again, this time against a window
        // that starts tomorrow.
        CampaignBannerChecker(later).invoke(this)
        assertNull(later.pledgeAmount.value)
    }

    @Test
    fun aDeepLinkOpensThePageItNamesAndAnUnknownOneTheProfileOverview() {
        // The profile overview page lists page_reminders as its child, and that is how the link's
        // target finds its root page.
        runBlocking {
            db.getScreenContentDao().saveAll(listOf(page(10, "page_profile_overview_v2", children = listOf(11)),
                page(11, "page_reminders")))
        }
        // Each link is set before its view model is built.
        DeepLinkManager.deepLink = "quasalia://app/page_reminders"
        val link = viewModel(DeepLinkViewModel::class.java)
        val found = await { link.deepLinkState.value }
        assertEquals("page_reminders" to "page_profile_overview_v2", found.targetPageKey to found.rootPageKey)
        assertNull(found.error)

        // An unknown page falls back to the profile overview as both target and root, and comes
        // with an error message.
        DeepLinkManager.deepLink = "quasalia://app/page_nowhere"
        val unknownLink = viewModel(DeepLinkViewModel::class.java)
        val unknown = await { unknownLink.deepLinkState.value }
        assertEquals("page_profile_overview_v2" to "page_profile_overview_v2", unknown.targetPageKey to unknown.rootPageKey)
        assertEquals("Oeps! This deep link does not exist. The page was not found.", unknown.error)
    }
}
