/*
 * True only when a non-blank search in the expanded view meets a null or empty feed, e.g. an empty
 * feed with the search "sleep".
 */
package app.discover

import com.galmevex.quasalia.data.models.DiscoverSectionConverted

class SearchEmptyCheck : (List<DiscoverSectionConverted>?, Boolean?, String?) -> Boolean {
    override fun invoke(
        feed: List<DiscoverSectionConverted>?,
        expanded: Boolean?,
        search: String?
    ): Boolean = feed.isNullOrEmpty() && expanded == true && search != null && !search.isBlank()
}
