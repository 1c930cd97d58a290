package callbacks

import androidx.recyclerview.widget.DiffUtil
import app.article.ArticleItem

/** ArticleAdapter's diff: a row is the same row when its kind and content id match. */
class LambdaItemCallback(val mode: Int) : DiffUtil.ItemCallback<ArticleItem>() {
    override fun areItemsTheSame(oldItem: ArticleItem, newItem: ArticleItem) =
        oldItem.type == newItem.type && oldItem.rowId == newItem.rowId

    override fun areContentsTheSame(oldItem: ArticleItem, newItem: ArticleItem) = oldItem == newItem
}
