/*
 * Renders each section item as a clickable card in a ListAdapter whose diffing runs under the
 * supplied AsyncDifferConfig. A tap on either the card container or its button reaches
 * itemListener with the bound item through ItemClickListener, so itemListener must be assigned
 * before any click.
 */
package app.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverSectionItemBinding
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted

class ArticleCardAdapter (
    config: AsyncDifferConfig<DiscoverSectionItemConverted>
) : ListAdapter<DiscoverSectionItemConverted, RecyclerView.ViewHolder>(config)  {
    /**
     * Lateinit, so a click before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemListener: (DiscoverSectionItemConverted) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return DiscoverSectionItemHolder(
            DiscoverSectionItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DiscoverSectionItemHolder).binding

        val item = getItem(position)

        // invalidateAll followed by executePendingBindings applies the new item right away, so a
        // recycled card is not drawn with the previous item's data.
        binding.apply {
            this.item = item
            invalidateAll()
            container.clipToOutline = true

            container.setOnClickListener(ItemClickListener(this@ArticleCardAdapter,item,0))

            // The !! calls throw NullPointerException at bind if the inflated layout lacks these
            // card views.
            binding.card.pheCardButton!!.setOnClickListener(
                ItemClickListener(
                    this@ArticleCardAdapter,
                    item,
                    1
                )
            )

            card.pheCardButton!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            card.pheCardDescription!!.maxLines = 3
            card.pheCardImageSmall!!.scaleType = ImageView.ScaleType.CENTER_CROP
            executePendingBindings()
        }
    }
}
