/*
 * Tells DiffUtil whether two list items are the same entry and whether their contents match.
 */
package app.articles.list

import androidx.recyclerview.widget.DiffUtil
import com.galmevex.quasalia.data.models.ArticleV2
import general.ArticleViewItem
import general.CustomizableViewItem

/** The article lists' diff: articles are the same by id, sections by their CMS id. */
class ItemDiffCallback<T : Any>(val mode: Int) : DiffUtil.ItemCallback<T>() {
    /**
     * Items of two different types, or of a type not listed here, never match, so DiffUtil handles
     * them as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = when {
        oldItem is ArticleV2 && newItem is ArticleV2 -> oldItem.id == newItem.id
        oldItem is ArticleViewItem && newItem is ArticleViewItem -> oldItem.article.id == newItem.article.id
        oldItem is CustomizableViewItem && newItem is CustomizableViewItem -> oldItem.module.id == newItem.module.id
        else -> false
    }

    /**
     * Contents compare with equals, so a row is rebound only when equals sees a difference.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
