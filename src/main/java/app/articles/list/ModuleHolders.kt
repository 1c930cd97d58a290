package app.articles.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleCardBinding
import app.databinding.ArticleDetailBinding
import app.databinding.ArticleListItemHeaderBinding
import app.databinding.ArticleListItemHorizontalBinding
import app.databinding.CarouselCardListBinding
import app.databinding.CarouselLargeSubitemBinding
import app.databinding.CarouselSmallItemBinding
import app.databinding.ViewPagerCardBinding

// The rows of ModuleAdapter and of its carousels' adapters, each on the binding of its layout.

class ArticleHeaderHolder(val binding: ArticleListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

class ChevronCardHolder(val binding: ArticleListItemHorizontalBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleRowHolder(val binding: ArticleDetailBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleCardHolder(val binding: ArticleCardBinding) : RecyclerView.ViewHolder(binding.root)

/** A carousel of small cards; its list keeps one adapter. */
class CarouselCardHolder(val binding: CarouselCardListBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = CarouselArticleAdapter(CarouselArticleAdapter.DIFF_CALLBACK)
}

/** A pager of large cards; its pager keeps one adapter. */
open class ViewPagerHolder(val binding: ViewPagerCardBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ArticleListAdapter(ArticleListAdapter.DIFF_CALLBACK)
}

/** A pager of the smaller hero cards, bound as ViewPagerHolder is. */
class ViewPagerSmallHolder(binding: ViewPagerCardBinding) : ViewPagerHolder(binding)

/** A module the app can't show. */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

class LargeArticleHolder(val binding: CarouselLargeSubitemBinding) : RecyclerView.ViewHolder(binding.root)

class SmallArticleHolder(val binding: CarouselSmallItemBinding) : RecyclerView.ViewHolder(binding.root)
