/*
 * Builds QuasaLiaAnalytics on a real Firebase Analytics instance under Robolectric and reads back
 * what it logged through a measurement event listener that fills a blocking queue. event() takes
 * from that queue until an event of the given name arrives. Before building the object,
 * analytics() grants permissions, removes the network, initialises Firebase, registers the
 * listener and seeds the stored id that the common parameters must carry.
 */
package app.repository

import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDateTime
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Events go through the served Firebase Analytics; its own event listener shows what it logged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuasaLiaAnalyticsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The listener fills this queue and event() drains it, waiting on it while it is empty.
     */
    private val events = LinkedBlockingQueue<Pair<String, Bundle>>()

    private fun analytics(): QuasaLiaAnalytics {
        shadowOf(context).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        // No network: Firebase keeps the events on this machine.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A second default FirebaseApp cannot be created, so it is initialised only when none
        // exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        AppMeasurementSdk.getInstance(context).registerOnMeasurementEventListener { _, name, params, _ ->
            events.add(name to params)
        }
        val preferences = context.getSharedPreferences("dfd_sp", 0)
        // commit writes synchronously, so the id is stored before the analytics object is built on
        // these preferences.
        preferences.edit().putString("lost_user_id_302", "old-302").commit()
        return QuasaLiaAnalytics(preferences, FirebaseAnalytics.getInstance(context), FirebaseCrashlytics.getInstance())
    }

    private fun event(name: String): Bundle =
        generateSequence { events.poll(20, TimeUnit.SECONDS) }.first { it.first == name }.second

    @Test
    fun screenViewAndOldEventsReachAnalyticsWithTheCommonParameters() {
        val analytics = analytics()
        analytics.pseudoUserId = "user-1"
        analytics.logViewScreen("this_week")
        val screen = event("view_screen")
        assertEquals("this_week", screen.getString("screen_name"))
        assertEquals("user-1", screen.getString("pseudo_user_id"))
        assertEquals("android", screen.getString("device_os"))
        assertEquals("old-302", screen.getString("lost_user_id_302"))
        assertFalse(screen.containsKey("lost_user_id_20x"))
        assertFalse(screen.containsKey("recovered_event"))

        // An event dated more than two days back is flagged as recovered.
        analytics.logTermsAcceptance(3, LocalDateTime.now().minusDays(3))
        val terms = event("terms_acceptance")
        assertEquals(3L, terms.getLong("terms_version"))
        assertEquals("true", terms.getString("recovered_event"))
    }
}
