/*
 * Retrofit turns each suspend method into one HTTP call on a path relative to the service's base
 * URL, and the call suspends until the reply is converted into the declared type. Twelve GETs
 * fetch whole content collections, and one POST sends a token request and gets back a verdict.
 */
package api

import com.galmevex.quasalia.data.models.AppVersions
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.Consumption
import com.galmevex.quasalia.data.models.Discover
import com.galmevex.quasalia.data.models.DiscoverSection
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.Legal
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.OnboardScreen
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.rootdetection.IntegrityVerdictWrapper
import com.galmevex.quasalia.data.models.rootdetection.ValidateTokenRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The CMS content API (base URL https://content.example/api/, AppComponent.createCmsService).
 * Each list is one content document the sync flows write into the database.
 */
interface CmsApi {
    /**
     * These GETs return nullable lists, so a successful reply with no body yields null rather than
     * throwing. Callers must treat null apart from an empty list. A non-2xx reply throws
     * HttpException.
     */
    @GET("onboarding-screens")
    suspend fun fetchScreens(): List<OnboardScreen>?

    @GET("screen-contents")
    suspend fun fetchScreenContents(): List<ScreenContent>?

    @GET("screens")
    suspend fun fetchRemote(): List<ScreenContentV2>?

    @GET("goals")
    suspend fun getGoals(): List<Goal>?

    @GET("drink-groups")
    suspend fun fetchRemoteDiary(): List<DrinkGroup>?

    @GET("consumptions")
    suspend fun fetchConsumptions(): List<Consumption>?

    @GET("articles")
    suspend fun fetchArticles(): List<ArticleV2>?

    @GET("discover")
    suspend fun fetchRemoteDiscover(): List<Discover>?

    @GET("discover-sections")
    suspend fun fetchRemoteStats(): List<DiscoverSection>?

    @GET("notifications")
    suspend fun fetchNotifications(): List<Notification>?

    @GET("legal")
    suspend fun fetchAll(): List<Legal>?

    @GET("app-versions")
    suspend fun getAllAppVersions(): List<AppVersions>

    /**
     * getAllAppVersions above and this POST have non-null return types, so a reply without a body
     * makes them throw. The request is sent as the body through the service's converter.
     */
    @POST("validate-token")
    suspend fun validateToken(@Body request: ValidateTokenRequest): IntegrityVerdictWrapper
}
