package app.discover

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselBinding
import app.binding.DiscoverItemBinding
import app.binding.DiscoverSectionItemBinding
import app.binding.ListBindingBase

// The rows of DiscoverSectionAdapter and of its sections' and carousels' adapters, each on the binding of its layout.

/** A section: its label over a list of article cards; the list keeps one adapter. */
class SectionViewHolder(val binding: ListBindingBase) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ArticleCardAdapter(AsyncDifferConfig.Builder(ArticleCardDiffCallback).build())
}

/** A carousel of articles; its pager keeps one adapter. */
class CarouselViewHolder(val binding: CarouselBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ArticleListAdapter()
}

class DiscoverSectionItemHolder(val binding: DiscoverSectionItemBinding) : RecyclerView.ViewHolder(binding.root)

class ArticleListHolder(val binding: DiscoverItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A carousel page's tap: hands the article at [position] to the adapter's itemListener. */
class ArticleClickListener(
    private val adapter: ArticleListAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemListener.invoke(adapter.items[position])
    }
}
