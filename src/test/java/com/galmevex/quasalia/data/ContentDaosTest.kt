/*
 * Round-trips the CMS content entities through their DAOs on a database from DatabaseFactory:
 * screen contents in two forms, onboarding slides, articles, discover items and sections,
 * notifications, legal pages and pledge history. Each block saves rows, sometimes deletes one, and
 * checks what remains, how lookups by slug or type behave when nothing matches, and the order
 * lists come back in. A fresh database comes from the property initialiser for each test and is
 * closed after it.
 */
package com.galmevex.quasalia.data

import android.app.Application
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.Discover
import com.galmevex.quasalia.data.models.DiscoverSection
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Legal
import com.galmevex.quasalia.data.models.LegalContent
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.OnboardScreen
import com.galmevex.quasalia.data.models.PledgeHistory
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.ScreenContentV2Property
import database.DatabaseFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The CMS content tables: written through the DAOs' adapters and read back through the app's query callables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDaosTest {
    private val db = DatabaseFactory.build(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = db.close()

    /**
     * Builds a full ArticleV2 that differs from the others only in id, slug and the title "T" plus
     * the id. Equality checks below therefore compare every other field as well.
     */
    private fun article(id: Long, slug: String) = ArticleV2(id, slug, true, "T$id", "d", "article", "dest", emptyList(), 1,
        "tag", "android", "img", "b", "bt", "url", "label", 2, "Sleep", 3, null, "rel", listOf(5L, 6L), "list")

    @Test
    fun screenContentsOnboardingAndArticles() = runBlocking {
        val v2 = db.getScreenContentDao()
        val screen = ScreenContentV2(7, "this_week", "dialog", "Hi", null, null,
            listOf(ScreenContentV2Property("hide_header", "TRUE")), null, listOf(1L), emptyList(), 3)
        v2.saveAll(listOf(screen, screen.copy(id = 8, slug = "other")))
        // The copy still has slug "this_week", yet it removes the stored row with slug "other".
        // Deletion matches id 8, not the other fields.
        v2.deleteAll(listOf(screen.copy(id = 8)))
        assertEquals(listOf(screen), v2.findAll())

        val v1 = db.getConsumptionDao()
        val old = ScreenContent("s", "h", "t", "d", "b", "a", "primary", emptyList(), null)
        v1.saveAll(listOf(old))
        assertEquals(listOf(old), v1.loadScreenContents())

        val onboarding = db.getOnboardScreenDao()
        val slide = OnboardScreen(1, "Hi", "d", null, "u", null, "Next", null, "primary")
        onboarding.insert(slide)
        onboarding.insert(slide.copy(id = 2))
        // Deletes the slide stored under id 2 and leaves the one under id 1.
        onboarding.delete(slide.copy(id = 2))
        assertEquals(listOf(slide), onboarding.getScreens())

        val articles = db.getDiaryDao()
        articles.upsert(listOf(article(1, "one"), article(2, "two"), article(3, "three")))
        assertEquals(article(2, "two"), articles.getArticleBySlug("two"))
        assertNull(articles.getArticleBySlug("none"))
        // The ids are sorted before comparing, so the test does not rely on the order the query
        // returns for the ids 3 and 1.
        assertEquals(listOf(1L, 3L), articles.getAllArticlesById(listOf(3L, 1L)).map { it.id }.sorted())
        assertEquals(3, articles.getAllArticles().size)
    }

    @Test
    fun discoverNotificationsLegalAndPledges() = runBlocking {
        val discover = db.getTaggedHolderDao()
        discover.saveAll(listOf(Discover("2024-01-01", 1, "a", null, null, null, null, null, null),
            Discover("2024-02-01", 2, "b", "t", "d", "r", "u", "l", "k")))
        // The expected order is "b" then "a", the reverse of the order they were saved in.
        assertEquals(listOf("b", "a"), discover.loadDiscoverItems().map { it.slug })
        val sections = db.getStatsDao()
        sections.saveAll(listOf(DiscoverSection(1, null, 2, "list", null, emptyList()), DiscoverSection(2, "Top", 1, "carousel", 5, emptyList())))
        // Sections come back as 2 then 1, the reverse of insertion. Section 2 carries the smaller
        // third value, 1 against 2.
        assertEquals(listOf(2, 1), sections.queryDiscoverSection().map { it.id })

        val notifications = db.getNotificationDao()
        val notification = Notification(1, "weekly", "2", "Hello", null, "https://x")
        notification.freeDays = listOf(FreeDay("Monday", true))
        notifications.saveAll(listOf(notification))
        val stored = notifications.getNotifications().single()
        assertEquals(notification, stored)
        // freeDays is assigned after construction, so its round trip is asserted on its own, apart
        // from the equality above.
        assertEquals(listOf(FreeDay("Monday", true)), stored.freeDays)
        assertEquals(notification, notifications.getNotificationBySlug("weekly"))
        assertNull(notifications.getNotificationBySlug("pledge_completed"))

        val legal = db.getLegalDao()
        val terms = Legal(1, "terms", "Terms", listOf(LegalContent("p", "text")), true, 4)
        legal.saveAll(listOf(terms, terms.copy(id = 2, pageType = "privacy")))
        // Of the two pages saved, only the one with page type "terms" matches. A type with no page
        // gives null.
        assertEquals(terms, legal.getByType("terms"))
        assertNull(legal.getByType("cookies"))

        val pledges = db.getSharedHelperDao()
        // An empty table gives null for the latest pledge.
        assertNull(pledges.getLatest())
        pledges.save(PledgeHistory(100, 2))
        pledges.save(PledgeHistory(200, 3))
        assertEquals(PledgeHistory(200, 3), pledges.getLatest())
        // getLatest returns timestamp 200, and getAll lists the timestamps in ascending order.
        assertEquals(listOf(100L, 200L), pledges.getAll().map { it.timestamp })
    }
}
