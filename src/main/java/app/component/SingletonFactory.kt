/*
 * Builds the dependency for one integer id each time get is called. A branch either obtains a
 * platform or library service, often from the application context, or constructs an app class from
 * objects fetched back through the component's provider fields. Context-based branches take the
 * Application context from the component's ApplicationContextModule through Hilt's provideContext
 * and null-check it first. Branches for server-backed classes call AppComponent.createCmsService,
 * and every such call builds a fresh HTTP client and CmsApi. Fetches can chain: getting id 0 pulls
 * ids 1, 2 and 3, and id 3 pulls id 4.
 */
package app.component

import android.app.AlarmManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider
import android.content.Context
import android.content.SharedPreferences
import app.data.CertificatePins
import app.data.dao.ArticleDaoSource
import app.data.dao.StreakDaoSource
import app.data.dao.TypicalWeekDaoSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.galmevex.quasalia.data.AppDatabase
import core.AppInfo
import app.diary.DrinkIconMap
import app.diary.MessagingHolder
import database.DatabaseFactory
import datasource.DiscoverDaoSource
import datasource.FreeDayDaoSource
import datasource.LegalDaoSource
import app.diary.DrinkDiaryController
import app.notifications.NotificationScheduler
import app.reminders.ReminderScheduler
import app.repository.ConsumptionRepository
import app.repository.ContentRepository
import app.repository.DailyStatusRepository
import app.repository.ScreenContentRepository2
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.GoalCleaner
import app.repository.IntegrityChecker
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.repository.YourDayRepository

/**
 * Creates the singleton for [providerId] from the dependencies held by [component].
 */
public class SingletonFactory(public val component: AppComponent, public val providerId: Int) :
        Provider<Any> {
    /**
     * The id must equal the number AppComponent gave the matching field, because branches cast
     * other fields' results to fixed types; a mismatch surfaces as ClassCastException when get
     * runs. An id with no branch reaches else, where AssertionError(Object) makes the id its
     * message, so id 33 fails with the message 33.
     */
    override fun get(): Any = when (providerId) {
        0 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            // checkNotNullFromProvides throws NullPointerException if the module returned no
            // context, before any service is built from it.
            Preconditions.checkNotNullFromProvides(context)
            val notificationManager = component.neutralReader.get() as NotificationManagerCompat
            val manager = component.alarmManager.get() as AlarmManager
            val userData = component.dataAccess.get() as UserDataRepository
            ReminderScheduler(context, notificationManager, manager, userData)
        }

        1 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            NotificationManagerCompat.from(context)
        }

        2 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            // ContextCompat.getSystemService returns null when the service is unavailable; the !!
            // turns that into a NullPointerException here rather than later in a caller.
            ContextCompat.getSystemService(context, AlarmManager::class.java)!!
        }

        3 -> {
            val database = component.appDatabase.get() as AppDatabase
            UserDataRepository(database)
        }

        4 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val certificatePinner = CertificatePins.pins
            // Branches 4, 20 and 24 each build a database with DatabaseFactory.build and differ
            // only in the second argument, which is null here. Each field's DAO and repository
            // branches stay tied to the database they read.
            DatabaseFactory.build(context, null)
        }

        5 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val notificationManager = component.neutralReader.get() as NotificationManagerCompat
            val manager = component.alarmManager.get() as AlarmManager
            NotificationScheduler(context, notificationManager, manager)
        }

        6 -> {
            // Branch 6 needs three other providers, ids 7, 8 and 9, so getting it also runs those
            // three.
            val preferences = component.preferences.get() as SharedPreferences
            val analytics = component.analytics.get() as FirebaseAnalytics
            val crashlytics = component.crashlytics.get() as FirebaseCrashlytics
            QuasaLiaAnalytics(preferences, analytics, crashlytics)
        }

        7 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val certificatePinner = CertificatePins.pins
            // Renaming "dfd_sp" would open a different file, and
            // values stored under the old name would no longer be read.
            context.getSharedPreferences("dfd_sp", Context.MODE_PRIVATE)
        }

        8 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val certificatePinner = CertificatePins.pins
            FirebaseAnalytics.getInstance(context)
        }

        9 -> {
            val certificatePinner = CertificatePins.pins
            // Crashlytics here and Messaging in branch 19 are obtained without a context and rely
            // on the default FirebaseApp already being initialized.
            FirebaseCrashlytics.getInstance()
        }

        10 -> {
            // createCmsService is called inside each branch, so branches 10, 12, 14, 17, 28, 29
            // and 30 each get a separate CmsApi over its own OkHttpClient rather than sharing one.
            val api = AppComponent.createCmsService(component)
            val database = component.appDatabase.get() as AppDatabase
            ScreenContentRepository(api, database)
        }

        // AppInfo takes no arguments; createCmsService reads it through the appInfo field (id 11).
        11 -> AppInfo()

        12 -> {
            val api = AppComponent.createCmsService(component)
            val database = component.appDatabase.get() as AppDatabase
            ScreenContentRepository2(api, database)
        }

        13 -> {
            val database = component.appDatabase.get() as AppDatabase
            YourDayRepository(database)
        }

        14 -> {
            val api = AppComponent.createCmsService(component)
            val database = component.appDatabase.get() as AppDatabase
            DrinkRepository(api, database)
        }

        15 -> {
            val database = component.appDatabase.get() as AppDatabase
            DailyStatusRepository(database)
        }

        16 -> DrinkDiaryController()

        17 -> {
            val api = AppComponent.createCmsService(component)
            val database = component.appDatabase.get() as AppDatabase
            GoalCleaner(api, database)
        }

        18 -> {
            // Branch 18 wraps the FirebaseMessaging instance from branch 19, fetched through the
            // messaging field.
            val messaging = component.messaging.get() as FirebaseMessaging
            MessagingHolder(messaging)
        }

        19 -> {
            val certificatePinner = CertificatePins.pins
            FirebaseMessaging.getInstance()
        }

        20 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val certificatePinner = CertificatePins.pins
            DatabaseFactory.build(context, "com.galmevex.quasalia.data.AppDatabase\$e")
        }

        21 -> {
            // Branches 21 to 23 read component.database (id 20), not appDatabase, so these sources
            // use the database built in branch 20.
            val database = component.database.get() as AppDatabase
            LegalDaoSource(database)
        }

        22 -> {
            val database = component.database.get() as AppDatabase
            DiscoverDaoSource(database)
        }

        23 -> {
            val database = component.database.get() as AppDatabase
            FreeDayDaoSource(database)
        }

        24 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val certificatePinner = CertificatePins.pins
            DatabaseFactory.build(context, "s6.c0")
        }

        25 -> {
            // Branches 25 to 27 read mainDatabase (id 24), the database built with the second
            // argument shown in branch 24.
            val database = component.mainDatabase.get() as AppDatabase
            ArticleDaoSource(database)
        }

        26 -> {
            val database = component.mainDatabase.get() as AppDatabase
            StreakDaoSource(database)
        }

        27 -> {
            val database = component.mainDatabase.get() as AppDatabase
            TypicalWeekDaoSource(database)
        }

        28 -> {
            val api = AppComponent.createCmsService(component)
            val database = component.appDatabase.get() as AppDatabase
            ContentRepository(api, database)
        }

        29 -> {
            val api = AppComponent.createCmsService(component)
            val database = component.appDatabase.get() as AppDatabase
            ConsumptionRepository(api, database)
        }

        30 -> {
            val api = AppComponent.createCmsService(component)
            // remoteService (id 31) supplies the IntegrityManager from branch 31; any other type
            // behind that field fails this cast.
            val updateManager = component.remoteService.get() as IntegrityManager
            IntegrityChecker(api, updateManager)
        }

        31 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.host)
            Preconditions.checkNotNullFromProvides(context)
            val certificatePinner = CertificatePins.pins
            // Play's integrity manager for this app (IntegrityManagerFactory keeps one shared component,
            // built on the application context).
            IntegrityManagerFactory.create(context)
        }

        32 -> DrinkIconMap()

        else -> throw AssertionError(providerId)
    }
}
