/*
 * Checks that the terms gate's fetch stores the pages it receives and falls back to them when the
 * CMS fails. A MockWebServer answers the first request with one terms page (version 3) and the
 * second with HTTP 500. The first fetchLegal returns the fresh page; the second still returns its
 * stored title. A page type that was never received fails.
 */
package app.legal

import android.app.Application
import api.CmsApi
import database.DatabaseFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The terms gate's fetch: the CMS pages are stored, and the stored page answers while the CMS is down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalRepositoryTest {
    @Test
    fun fetchStoresPagesAndFallsBackToThemOffline() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""[{"id":1,"pageType":"terms_and_conditions","title":"Terms",
            "content":[{"type":"paragraph","body":"b"}],"shouldAccept":true,"version":3}]"""))
        // Served to the second fetch, so its "Terms" title can come only from the stored page.
        server.enqueue(MockResponse().setResponseCode(500))
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create())
            .build().create(CmsApi::class.java)
        val db = DatabaseFactory.build(RuntimeEnvironment.getApplication(), null)
        val repository = LegalRepository(api, db)

        assertEquals(3, repository.fetchLegal("terms_and_conditions").version)
        assertEquals("Terms", repository.fetchLegal("terms_and_conditions").title)
        // No privacy page was ever received or stored, so the call is expected to fail.
        assertTrue(runCatching { repository.getLegal("privacy") }.isFailure)
        db.close()
        server.shutdown()
    }
}
