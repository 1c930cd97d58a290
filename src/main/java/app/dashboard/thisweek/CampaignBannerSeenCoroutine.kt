/*
 * Records the banner's version name as seen in shared preferences, opens the article named by
 * pledgeAmount, then clears pledgeAmount and closes the popup. If there is no banner content, it
 * does nothing.
 */
package app.dashboard.thisweek

import androidx.core.content.edit
import app.component.ArticleDetailsAction
import content.getStringOrDefault
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel

internal suspend fun ThisWeekViewModel.campaignBannerSeenCoroutine() {
    val screenContent = screenContentV2Repository.findBySlug("campaign_banner") ?: return
    val uniqueName = screenContent.uniqueVersionName
    // The set is copied before editing because the set returned by getStringSet must not be
    // changed in place, and a missing entry starts as an empty set.
    val seenSet = sharedPreferences.getStringSet("campaign_banner_seen_set", emptySet())?.toMutableSet() ?: mutableSetOf()
    seenSet.add(uniqueName)
    sharedPreferences.edit { this.putStringSet("campaign_banner_seen_set", seenSet) }
    navigate(ArticleDetailsAction(pledgeAmount.value?.getStringOrDefault("article_slug", "") ?: "", "greenDark", false, false))
    // Seen: the banner leaves this week (the checker shows it no more).
    pledgeAmount.value = null
    _closePopup.value = Unit
}
