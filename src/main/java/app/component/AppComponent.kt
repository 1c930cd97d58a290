/*
 * Acts as the application-level dependency container: it keeps the Hilt ApplicationContextModule
 * as host and one Provider per dependency, each made by Providers.create from this component and
 * an integer id. The ids correspond to the branches of SingletonFactory.get, which builds an
 * object and fetches that object's own dependencies back through these fields. For example, its
 * branch 3 casts appDatabase (id 4) to AppDatabase, the type its branch 4 returns. The companion
 * builds the HTTP stack: createHttpClientBuilder puts a pinned OkHttp client inside a Moshi-backed
 * Retrofit builder, and createCmsService adds a base URL and creates CmsApi.
 */
package app.component

import api.CmsApi
import api.LocalServer
import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.data.CertificatePins
import core.AppInfo
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import di.Providers
import notification.NotificationActions
import notification.NotificationSettings
import reminder.ReminderHost
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Application-wide component that holds a provider for each singleton.
 */
public class AppComponent(public val host: ApplicationContextModule) : ComponentBindings,
        NotificationActions, NotificationSettings, ReminderHost, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public val self: AppComponent = this

    /** No module sets the flag: Hilt's fragments keep their default (the fix disabled). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    public val neutralReader: Provider<*> = Providers.create(this, 1)

    public val alarmManager: Provider<*> = Providers.create(this, 2)

    /**
     * The id, not the field's position, ties a provider to its factory branch, which is why
     * appDatabase carries 4 while the next field carries 3. Changing a number here without the
     * matching branch can make the casts in SingletonFactory fail with ClassCastException.
     */
    public val appDatabase: Provider<*> = Providers.create(this, 4)

    public val dataAccess: Provider<*> = Providers.create(this, 3)

    public val alarmScheduler: Provider<*> = Providers.create(this, 0)

    public val alarmNotifier: Provider<*> = Providers.create(this, 5)

    public val preferences: Provider<*> = Providers.create(this, 7)

    public val analytics: Provider<*> = Providers.create(this, 8)

    public val crashlytics: Provider<*> = Providers.create(this, 9)

    public val analyticsLogger: Provider<*> = Providers.create(this, 6)

    public val appInfo: Provider<*> = Providers.create(this, 11)

    public val contentRepository: Provider<*> = Providers.create(this, 10)

    public val userRepository: Provider<*> = Providers.create(this, 12)

    public val reminderDao: Provider<*> = Providers.create(this, 13)

    public val settingsRepository: Provider<*> = Providers.create(this, 14)

    public val alarmDao: Provider<*> = Providers.create(this, 15)

    public val clock: Provider<*> = Providers.create(this, 16)

    public val cacheRepository: Provider<*> = Providers.create(this, 17)

    public val messaging: Provider<*> = Providers.create(this, 19)

    public val pushService: Provider<*> = Providers.create(this, 18)

    /**
     * appDatabase, database and mainDatabase are separate providers whose branches all call
     * DatabaseFactory.build with different second arguments. Each DAO source reads the one its
     * branch names, so swapping these fields moves a DAO to another database.
     */
    public val database: Provider<*> = Providers.create(this, 20)

    public val articleDaoA: Provider<*> = Providers.create(this, 21)

    public val articleDaoB: Provider<*> = Providers.create(this, 22)

    public val articleDaoC: Provider<*> = Providers.create(this, 23)

    public val mainDatabase: Provider<*> = Providers.create(this, 24)

    public val pageDaoA: Provider<*> = Providers.create(this, 25)

    public val pageDaoB: Provider<*> = Providers.create(this, 26)

    public val pageDaoC: Provider<*> = Providers.create(this, 27)

    public val reminderSync: Provider<*> = Providers.create(this, 28)

    public val syncStore: Provider<*> = Providers.create(this, 29)

    public val remoteService: Provider<*> = Providers.create(this, 31)

    public val syncService: Provider<*> = Providers.create(this, 30)

    public val sessionStore: Provider<*> = Providers.create(this, 32)

    companion object {
        @JvmStatic
        public fun createCmsService(component: AppComponent): CmsApi {
            val info = component.appInfo.get() as AppInfo
            val httpClient = createHttpClientBuilder()
            val certificatePinner = CertificatePins.pins
            // Retrofit resolves the relative paths declared in CmsApi against this base URL and
            // requires it to end with a slash.
            httpClient.baseUrl("https://content.example/api/")
            val api = httpClient.build().create(CmsApi::class.java) as CmsApi
            // Throws NullPointerException if create returned null; otherwise api is returned.
            Preconditions.checkNotNullFromProvides(api)
            return api
        }

        // The timeouts' length is not in the code (only their unit is): 30 seconds each.
        @JvmStatic
        public fun createHttpClientBuilder(): Retrofit.Builder {
            val modulePins = CertificatePins.pins
            val builder = OkHttpClient.Builder()
            val certificatePinner = CertificatePins.pins
            // OkHttp rejects a TLS connection with SSLPeerUnverifiedException when a pinned host
            // presents a certificate chain that matches none of its pins.
            builder.certificatePinner(certificatePinner)
            val seconds = TimeUnit.SECONDS
            builder.connectTimeout(30, seconds)
            builder.readTimeout(30, seconds)
            val interceptor = HttpLoggingInterceptor()
            // Application interceptors run in the order they were added, so the logging
            // interceptor sees each request before LocalServer and sees its response after it.
            // HttpLoggingInterceptor logs nothing until its level is raised from NONE.
            builder.addInterceptor(interceptor)
            builder.addInterceptor(LocalServer)
            val httpClient = builder.build()
            val serializerConfig = Moshi.Builder()
            val serializer = serializerConfig.build()
            // The returned builder has no base URL, so callers must set one before build, which
            // otherwise throws IllegalStateException.
            val serviceBuilder = Retrofit.Builder()
            serviceBuilder.client(httpClient)
            val converterFactory = MoshiConverterFactory.create(serializer)
            serviceBuilder.addConverterFactory(converterFactory)
            return serviceBuilder
        }
    }
}
