/*
 * Decides whether the campaign banner is published. It loads the "campaign_banner" content and
 * reads its start and end dates. It hands the content to the view model's pledgeAmount only when
 * today is in range and the content's version name is not in the seen set kept in shared
 * preferences. A missing content item or date stops it silently.
 */
package app.dashboard.thisweek

import app.util.getLocalDate
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class CampaignBannerChecker(
    private val viewModel: ThisWeekViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content =
            viewModel.screenContentV2Repository.findBySlug("campaign_banner") ?: return
        val startDate = content.getLocalDate("start_date") ?: return
        val endDate = content.getLocalDate("end_date") ?: return
        val versionName = content.uniqueVersionName
        val today = LocalDate.now()
        val seenSet = viewModel.sharedPreferences.getStringSet(
            "campaign_banner_seen_set", emptySet()
        ) ?: emptySet()
        val alreadySeen = seenSet.contains(versionName)
        // Show the banner only within its date range and only once per version
        when {
            // Both ends are inclusive: with a range from day 1 to day 7, today equal to day 7 is
            // neither before nor after, so the banner can still show.
            today.isBefore(startDate) -> return
            today.isAfter(endDate) -> return
            alreadySeen -> return
            else -> viewModel.pledgeAmount.value = content
        }
    }
}
