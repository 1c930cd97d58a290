package app.support.adapter

import api.CmsApi
import com.galmevex.quasalia.data.models.AppVersions

/**
 * The app-versions case of the merged AppServiceAdapter (its CMS constructor), moved into a class of
 * its own: the version the CMS lists for Android.
 */
class AppVersionsAdapter(private val delegate: CmsApi) {
    suspend fun findAndroidVersion(): AppVersions? {
        val appVersions = delegate.getAllAppVersions()
        // Returns the first entry whose device is "android", or null when none matches.
        return appVersions.firstOrNull { it.device == "android" }
    }
}
