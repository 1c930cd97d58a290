package diff

import androidx.recyclerview.widget.DiffUtil
import app.articles.list.ArticleListAdapter
import com.galmevex.quasalia.data.models.ArticleV2

/** The pager carousel's diff between its shown articles and a new list, by the adapter's item diff. */
class ArticleListDiffCallback(
    private val adapter: ArticleListAdapter,
    private val newItems: List<ArticleV2>,
    private val oldItems: List<ArticleV2>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        adapter.config.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        adapter.config.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
}
