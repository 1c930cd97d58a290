/*
 * Shows the campaign deep-link dialog at most once per content version, and only while today falls
 * between the content's start and end dates. Before showing it, the code stores the version name
 * in a seen set in shared preferences, hands the internal link to DeepLinkManager and then
 * navigates to the dialog.
 */
package app.dashboard.thisweek

import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import app.util.getLocalDate
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkManager
import java.time.LocalDate

internal suspend fun ThisWeekViewModel.deepLinkPopupCoroutine() {

    val screenContent = screenContentV2Repository.findBySlug("deep_linking_popup") ?: return
    val deepLinkSeen = sharedPreferences.getStringSet("campaign_deep_link_seen_set", emptySet())?.contains(screenContent.uniqueVersionName) ?: false

    val startDate = screenContent.getLocalDate("start_date")
    val endDate = screenContent.getLocalDate("end_date")
    // The date range is inclusive, so the popup still shows when start and end both equal today,
    // while a missing date skips it entirely.
    if (startDate != null && endDate != null && LocalDate.now() in startDate..endDate && !deepLinkSeen) {
        val seenSet = sharedPreferences.getStringSet("campaign_deep_link_seen_set", emptySet())?.toMutableSet() ?: mutableSetOf()
        seenSet.add(screenContent.uniqueVersionName)
        sharedPreferences.edit { this.putStringSet("campaign_deep_link_seen_set", seenSet) }
        // The popup's dialog opens the page of the campaign's link.
        DeepLinkManager.deepLink = screenContent.internalLink
        navigate(ActionOnlyNavDirections(R.id.action_fragment_this_week_to_campaignDeepLinkDialogFragment))
    }
}
