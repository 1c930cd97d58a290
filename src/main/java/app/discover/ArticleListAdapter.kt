/*
 * Shows a paged list of articles from a plain items list that callers replace directly. No diffing
 * is done, so the caller must notify the adapter after assigning items. Each card's click is
 * handed to ArticleClickListener together with its adapter position.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverItemBinding
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted
import pager.PageAdapter

class ArticleListAdapter: PageAdapter() {
    var items: List<DiscoverSectionItemConverted> = emptyList()
    lateinit var itemListener: (DiscoverSectionItemConverted) -> Unit

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return ArticleListHolder(
            DiscoverItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ArticleListHolder).binding

        // RecyclerView supplies a position below getItemCount, which is items.size, so this index
        // stays in range.
        val article = items[position]

        binding.apply {
            item = article
            container.clipToOutline = true

            container.setOnClickListener(ArticleClickListener(this@ArticleListAdapter,position))
            executePendingBindings()
        }
    }
}
