/*
 * Checks the app's content repositories and sync flows under Robolectric against a Python stub
 * server, and against MockWebServer instances for the integrity and error cases. The companion
 * starts the stub once per class, reads the port it prints and publishes the address in the
 * "quasalia.server" system property. Tests that use a MockWebServer overwrite that property and
 * put the old value back in a finally block. synced() requires every flow to emit exactly LOADING
 * and then SUCCESS.
 */
package app.repository

import android.app.Application
import api.CmsApi
import app.legal.LegalRepository
import api.LocalServer
import app.api.JoinService
import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.identifier.identlib.IdentPackageRequester
import com.galmevex.identifier.identlib.IdentService
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DiscoverSection
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.Legal
import com.galmevex.quasalia.data.models.OnboardScreen
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.StayInTouch
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.squareup.moshi.Moshi
import database.DatabaseFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.nio.file.Files

/** The content sync, against stubs/server.py started on a free loopback port (and a failing server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsSyncTest {
    companion object {
        /**
         * Set by startStub; stopStub and the class rule's after() need it set, so stopping without
         * a prior start throws.
         */
        private lateinit var stub: Process
        /** What the stub stores of what the app posts. */
        val data: File = Files.createTempDirectory("stub-data").toFile()

        /**
         * The data path goes in as the shell's $0 rather than into the command text, so spaces or
         * quotes in it need no escaping. exec lets python replace the shell, so destroy() stops
         * the server itself. "--port 0" lets the OS pick a free port, and the script path is
         * relative to the working directory.
         */
        @BeforeClass @JvmStatic
        fun startStub() {
            // Surefire gives tests a device's PATH (for RootBeer): the stub gets the host's usual one.
            stub = ProcessBuilder("/bin/sh", "-c", "exec python3 ../../stubs/server.py --port 0 --data \"$0\"", data.path)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .apply { environment()["PATH"] = "/usr/local/bin:/usr/bin:/bin" }.start()
            // Blocks until the stub prints its first line and keeps the text after its last space:
            // a line ending in " 8123" yields "8123". If the stub exits first, readLine gives null
            // and this throws.
            val port = stub.inputStream.bufferedReader().readLine().substringAfterLast(' ')
            System.setProperty("quasalia.server", "http://127.0.0.1:$port")
        }

        @AfterClass @JvmStatic
        fun stopStub() {
            System.clearProperty("quasalia.server")
            stub.destroy()
        }

        /** The stub server around a test class, as a class rule: started before its first test, stopped after its last. */
        fun stubServer(): TestRule = object : ExternalResource() {
            override fun before() = startStub()
            override fun after() = stopStub()
        }

        /** A client as the app builds it, on the code's own base URL. */
        fun <T> client(type: Class<T>, baseUrl: String = "https://content.example/api/"): T = Retrofit.Builder()
            .baseUrl(baseUrl).client(OkHttpClient.Builder().addInterceptor(LocalServer).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(type)

        /**
         * The default base URL's host lies under the reserved .example domain, so calls rely on
         * the LocalServer interceptor to reach a real server. Paths keep the /api/ prefix, as the
         * error test's "/api/onboarding-screens" shows.
         */
        fun cmsApi() = client(CmsApi::class.java)
    }

    /**
     * JUnit makes a new instance per test method, so every test starts with a database of its own,
     * which close() closes afterwards.
     */
    private val db: AppDatabase = DatabaseFactory.build(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = db.close()

    /**
     * The parameter is called with a lambda that becomes the FlowCollector, so every emitted value
     * is appended in order; runBlocking returns once the function returns.
     */
    private fun <T> emitted(flow: suspend (FlowCollector<T>) -> Unit): List<T> =
        mutableListOf<T>().also { out -> runBlocking { flow { out += it } } }

    private fun <T> synced(flow: suspend (FlowCollector<Resource<List<T>>>) -> Unit): List<T> {
        val states = emitted(flow)
        // An ERROR, a repeated LOADING or any extra emission fails here, and a null last data
        // makes the !! throw.
        assertEquals(listOf(ResourceStatus.LOADING, ResourceStatus.SUCCESS), states.map { it.status })
        return states.last().data!!
    }

    @Test
    fun syncFromTheStubFillsTheTablesTheScreensRead() = runBlocking {
        val api = cmsApi()
        val content = ContentRepository(api, db)
        // Each step syncs one kind of content into the shared database and reads it back through a
        // repository, so the expected titles and counts are those the stub serves.
        assertEquals("Welcome", synced<OnboardScreen>(OnboardSyncCoroutine(content)::invoke).first().title)
        assertEquals(3, content.getOnboardingSlidesV2().size)

        synced(ScreenSyncCoroutine(ScreenContentRepository(api, db))::invoke)
        assertEquals("What would you like to achieve?", ScreenContentRepository(api, db).findScreenBySlug("goals")!!.title)

        val screens = ScreenContentRepository2(api, db)
        synced<ScreenContentV2> { with(ScreenContentLoader(screens)) { it.invoke() } }
        val discover = screens.findBySlug("discover")!!
        assertEquals(listOf("Featured", "Mental health"), screens.findByIds(discover.childrenIds).map { it.title })

        val articles = ArticleRepository(api, db)
        synced<Any>(ArticleLoadFlow(articles)::collect)
        assertEquals(listOf(3L, 1L), articles.getArticlesByIds(listOf(3, 1)).map { it.id })
        assertEquals(4, synced<Any>(ArticleLoadFlow(ArticleRepository(api, db, 1))::collect).size)
        assertEquals(4, db.getNotificationDao().getNotifications().size)

        val drinks = DrinkRepository(api, db)
        synced(DiarySyncFlow(drinks)::invoke)
        assertEquals(listOf("Beer", "Wine", "Spirits"), drinks.loadAllEntries().map { it.name })
        assertEquals(6, synced(ConsumptionLoadFlow(ConsumptionRepository(api, db))::collect).size)
        assertEquals(5, synced(GoalSyncCollector(GoalCleaner(api, db))::invoke).size)
        val discoverSource = DiscoverRepository(api, db)
        assertEquals(2, synced(DrinkSyncFlow(discoverSource)::invoke).size)
        assertEquals(3, synced<Legal>(GoalLoadingFlow(LegalRepository(api, db))::collect).size)
        assertEquals(1, LegalRepository(api, db).getLegal("terms_and_conditions").version)
        assertEquals(listOf(1, 2), synced<DiscoverSection>(StatsSyncFlow(discoverSource)::invoke).map { it.id })
    }

    @Test
    fun goalSyncKeepsTheUsersChecksAndDropsUncheckedCustomGoals() = runBlocking {
        db.getUserDataDao().saveGoals(listOf(Goal(2, "Save money", isChecked = true), Goal(9, "Mine", isCustom = true)))
        val goals = synced<Goal>(GoalSyncCollector(GoalCleaner(cmsApi(), db))::invoke)
        assertEquals(listOf(2), goals.filter { it.isChecked }.map { it.id })
        // Goal 2 keeps its check, and the stub's goals 1 to 5 join the stored custom goal 9,
        // giving six ids.
        assertEquals(listOf(1, 2, 3, 4, 5, 9), goals.map { it.id }.sorted())
        GoalCleaner(cmsApi(), db).removeUncheckedCustomGoals(goals)
        // Goal 9 is deleted because it is custom and unchecked, which leaves the stub's five
        // goals.
        assertEquals(listOf(1, 2, 3, 4, 5), db.getUserDataDao().getGoals().map { it.id }.sorted())
    }

    @Test
    fun theJoinBackendStoresTheFormAndAnswersARefusalWithItsMessage() = runBlocking {
        val join = client(JoinService::class.java, "https://backend.example/rest/")
        val key = mapOf("x-dst-oneyou" to "key")
        join.save(StayInTouch(firstname = "Ann", email = "ann@example.org"), key)
        assertTrue(File(data, "stay-in-touch.json").readText().contains("ann@example.org"))
        // If the second save succeeded, exceptionOrNull would give null and the cast would fail
        // the test. The refusal's error body is a JSON string, so it keeps its quotes.
        val refused = runCatching { join.save(StayInTouch(email = "ann"), key) }.exceptionOrNull() as HttpException
        assertEquals(400, refused.code())
        assertEquals("\"Please enter a valid email address\"", refused.response()?.errorBody()?.string())
    }

    @Test
    fun theIdentityPackageListComesFromItsHost() {
        val context = RuntimeEnvironment.getApplication()
        IdentPackageRequester().requestPackages(IdentService(context))
        // The requester answers on another thread. This polls the recorded broadcasts up to 50
        // times, 100 ms apart, until two packages were asked, then checks the list and its order.
        val asked = { shadowOf(context).broadcastIntents.map { it.component!!.packageName } }
        for (i in 1..50) if (asked().size < 2) Thread.sleep(100)
        assertEquals(listOf("com.galmevex.daysoff", "com.galmevex.active10"), asked())
    }

    @Test
    fun aTokenPassesOnlyWithDeviceIntegrityAndTheNonceSent() = runBlocking {
        val server = MockWebServer()
        fun verdict(nonce: String, device: String) = MockResponse().setBody("""{"tokenPayloadExternal": {"requestDetails":
            {"requestPackageName": "p", "nonce": "$nonce", "timestampMillis": 1}, "deviceIntegrity":
            {"deviceRecognitionVerdict": [$device]}}}""")
        // MockWebServer answers in queue order, one answer per validation with nonce n1. The first
        // answer matches n1 and has device integrity, the second carries another nonce, and in the
        // third "" turns [$device] into an empty verdict list.
        listOf(verdict("n1", "\"MEETS_DEVICE_INTEGRITY\""), verdict("other", "\"MEETS_DEVICE_INTEGRITY\""), verdict("n1", ""))
            .forEach(server::enqueue)
        server.start()
        // setProperty returns the previous value, here the stub's address, which the finally block
        // puts back.
        val stubUrl = System.setProperty("quasalia.server", server.url("/").toString())
        try {
            val checker = IntegrityChecker(cmsApi(), IntegrityManagerFactory.create(RuntimeEnvironment.getApplication()))
            assertEquals(listOf(true, false, false), List(3) { TokenValidationCoroutine(checker, "token", "n1")() })
            assertTrue(server.takeRequest().body.readUtf8().contains("\"integrityToken\":\"token\""))
        } finally {
            System.setProperty("quasalia.server", stubUrl)
            server.shutdown()
        }
    }

    @Test
    fun anErrorAnswerGivesErrorWithTheStoredRowsUnchanged() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500).setBody("\"down\""))
        server.start()
        val stubUrl = System.setProperty("quasalia.server", server.url("/").toString())
        try {
            val content = ContentRepository(cmsApi(), db)
            val kept = OnboardScreen(7, "Kept", "Stored before", null, null, null, null, null, null)
            // This row is stored before the sync, so the checks below show that a failed sync
            // leaves it in place and returns it as the error state's data.
            db.getOnboardScreenDao().insert(kept)
            val states = emitted(OnboardSyncCoroutine(content)::invoke)
            assertEquals(listOf(ResourceStatus.LOADING, ResourceStatus.ERROR), states.map { it.status })
            assertEquals(500, (states.last().error as HttpException).code())
            assertEquals(listOf(kept), states.last().data)
            assertEquals("/api/onboarding-screens", server.takeRequest().path)
        } finally {
            System.setProperty("quasalia.server", stubUrl)
            server.shutdown()
        }
    }
}
