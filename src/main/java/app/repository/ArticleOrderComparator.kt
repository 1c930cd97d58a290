package app.repository

import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted

/** Orders article items as their article ids stand in [ids]. */
class ArticleOrderComparator(val kind: Int, val ids: List<Long>) : Comparator<DiscoverSectionItemConverted> {
    override fun compare(first: DiscoverSectionItemConverted, second: DiscoverSectionItemConverted): Int =
        ids.indexOf(first.articleId).compareTo(ids.indexOf(second.articleId))
}
