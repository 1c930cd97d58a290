package app.articles.list

import accessibility.accessibilityLabel
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.quasalia.data.models.ArticleV2
import app.databinding.CarouselLargeSubitemBinding
import app.repository.EventMapper

/**
 * An adapter of [ArticleV2] items each having their own rich information
 */
class ArticleListAdapter(val config: DiffUtil.ItemCallback<ArticleV2>) : RecyclerView.Adapter<LargeArticleHolder>() {
    /**
     * Callers change this list directly and must notify the adapter afterwards; it does no diffing
     * of its own.
     */
    val items = ArrayList<ArticleV2>()

    /** Receives the position of the item that gains accessibility focus */
    internal var tracker = EventMapper(13)

    /**
     * Must be set before items are bound
     *
     * @see ArticleClickListener
     */
    lateinit var onItemClick: (ArticleV2, ImageView) -> Unit

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: LargeArticleHolder,
        position: Int,
    ) {
        /** Getting the actual [ArticleV2] at [position] */
        val item = items[position]
        val binding = holder.binding
        binding.imageUrl = item.imageUrl
        binding.categoryLabel = item.categoryLabel
        binding.title = item.title
        binding.description = item.description
        /** Formatting a11y friendly content label */
        val descriptor = item.accessibilityLabel(isLarge = true)
        // Position is shown 1-based, so the third of five items reads "... - element 3 of 5". The
        // count is fixed at bind time and stays stale until the row is rebound.
        binding.contentLabel = descriptor + " - " + "element ${position + 1} of ${items.size}"
        /** Transition name unique to the article */
        binding.thumb.transitionName = "transition_${item.id}"
        // Flushes the bound values now so the view is complete before it is measured, not on the
        // next frame.
        binding.executePendingBindings()

        /** Clicks are forwarded to [onItemClick] */
        binding.root.setOnClickListener(
            ArticleClickListener(
                adapter = this,
                item = item,
                binding = binding,
                adapterType = ArticleClickListener.ADAPTER_ARTICLES,
            ),
        )
        /** Reports accessibility focus on this item to [tracker] */
        ViewCompat.setAccessibilityDelegate(binding.root,
            FocusAccessibilityDelegate(
                this, holder))
        return
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LargeArticleHolder {
        val style = LayoutInflater.from(parent.context)
        val binding = CarouselLargeSubitemBinding.inflate(style, parent, false)
        return LargeArticleHolder(binding)
    }

    /** Returns the item at [index] */
    fun itemAt(index: Int): Any = items[index]

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<ArticleV2>(0)
    }
}
