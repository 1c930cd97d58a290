package com.galmevex.quasalia.ui.modules.onboarding

import android.os.Looper
import app.component.awaitMain
import app.repository.CmsSyncTest
import app.repository.QuasaLiaAnalytics
import com.galmevex.quasalia.data.AppDatabase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import database.DatabaseFactory
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding screens' view models on an in-memory database, as their fragments' factory builds them. */
abstract class OnboardingTestBase {
    val context = RuntimeEnvironment.getApplication()
    val db: AppDatabase = DatabaseFactory.build(context, null)
    val preferences = context.getSharedPreferences("dfd_sp", 0)
    val cmsApi = CmsSyncTest.cmsApi()

    val analytics: QuasaLiaAnalytics by lazy {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        QuasaLiaAnalytics(preferences, FirebaseAnalytics.getInstance(context), FirebaseCrashlytics.getInstance())
    }

    @After
    fun closeDatabase() = db.close()

    /** Runs the main looper until [value] gives a result (the view models' coroutines post to it). */
    fun <T> await(value: () -> T?): T = awaitMain(500, value)
}
