package app.discover

import androidx.recyclerview.widget.DiffUtil
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted

/** A section's cards are the same card by id, unchanged when all their fields are equal. */
object ArticleCardDiffCallback : DiffUtil.ItemCallback<DiscoverSectionItemConverted>() {
    override fun areItemsTheSame(oldItem: DiscoverSectionItemConverted, newItem: DiscoverSectionItemConverted): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DiscoverSectionItemConverted, newItem: DiscoverSectionItemConverted): Boolean =
        oldItem == newItem
}
