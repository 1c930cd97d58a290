/*
 * Binds article cards for a carousel from a ListAdapter, whose diffed current list supplies each
 * position's item and the total used in the spoken label. Each bind attaches a new
 * ArticleClickListener of type ADAPTER_CAROUSELS. That listener casts back to this adapter and
 * calls onItemClick with the card's thumb, so onItemClick has to be assigned before the first
 * bind.
 */
package app.articles.list

import accessibility.accessibilityLabel
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.galmevex.quasalia.data.models.ArticleV2
import app.databinding.CarouselSmallItemBinding

/**
 * List adapter of [ArticleV2] cards shown inside a carousel
 */
class CarouselArticleAdapter(config: DiffUtil.ItemCallback<ArticleV2>) :
    ListAdapter<ArticleV2, SmallArticleHolder>(config) {
    /** Click handler for this list */
    lateinit var onItemClick: (ArticleV2, ImageView) -> Unit

    override fun onBindViewHolder(
        holder: SmallArticleHolder,
        position: Int,
    ) {
        /** Getting the actual [ArticleV2] at [position] */
        val item = getItem(position)
        val binding = holder.binding
        binding.imageUrl = item.imageUrl
        binding.categoryLabel = item.categoryLabel
        binding.title = item.title
        /** Formatting a11y friendly content label */
        val descriptor = item.accessibilityLabel(isLarge = false)
        // itemCount is the current list size, so position 0 in a list of 4 reads as element 1 of
        // 4.
        binding.contentLabel = descriptor + " - " + "element ${position + 1} of $itemCount"
        /** Transition name unique to the article */
        binding.thumb.transitionName = "transition_${item.id}"
        // Applies the bound values at once rather than on the next frame, so the recycled row is
        // laid out with this item's data and not the previous item's.
        binding.executePendingBindings()

        /** Clicks are forwarded to [onItemClick] */
        binding.root.setOnClickListener(
            ArticleClickListener(
                adapter = this,
                item = item,
                binding = binding,
                adapterType = ArticleClickListener.ADAPTER_CAROUSELS,
            ),
        )
        return
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SmallArticleHolder {
        val style = LayoutInflater.from(parent.context)
        val binding = CarouselSmallItemBinding.inflate(style, parent, false)
        return SmallArticleHolder(binding)
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<ArticleV2>(1)
    }
}
