/*
 * Builds the discover feed as a vertical list of sections. Each section is rendered either as a
 * nested item list or as a carousel, chosen by the section's type string. Taps in each nested
 * adapter are routed through DiscoverSectionCallback back to this adapter's itemListener as an
 * item slug, so itemListener must be set before anything is tapped. The items list is replaced
 * wholesale and needs a notify call afterwards.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiscoverSectionConverted
import com.galmevex.quasalia.data.models.SectionType
import app.tasks.TaskRunnable

class DiscoverSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<DiscoverSectionConverted> = emptyList()
    lateinit var itemListener: (String) -> Unit

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An unknown or null type falls back to ordinal 0 and so shares the view type of the first
        // SectionType constant.
        return SectionType.fromString(item.type)?.ordinal ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SectionType.SECTION.ordinal -> {
                SectionViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_discover_section,
                        parent,
                        false
                    )
                )
            }

            SectionType.CAROUSEL.ordinal -> {
                CarouselViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_carousel,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any other view type, including further SectionType constants, uses the plain
                // section layout.
                SectionViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_discover_section,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is SectionViewHolder -> {
                val adapter = holder.adapter
                holder.binding.apply {
                    label.text = item.title

                    // Marks the title of the mental health section
                    if (item.title?.lowercase() == "mental health"){
                        // Setting the tag to null in the other case clears any tag a recycled
                        // holder still carries from an earlier mental health section.
                        label.tag = 9999
                    } else {
                        label.tag = null
                    }

                    list.adapter = adapter
                    // Callback type 0 casts each tapped item to DiscoverSectionItemConverted and
                    // forwards its slug.
                    adapter.itemListener = DiscoverSectionCallback(this@DiscoverSectionAdapter,0)
                    adapter.submitList(item.items)
                    adapter.notifyDataSetChanged()
                }
            }

            is CarouselViewHolder -> {
                val adapter = holder.adapter
                holder.binding.apply {
                    carousel.apply {
                        setPageAdapter(adapter)

                        adapter.apply {
                            this.items = item.items
                            notifyDataSetChanged()
                            // The task is posted to the carousel's message queue, so it runs after
                            // this bind returns.
                            post(TaskRunnable(12,carousel))
                        }
                    }

                    // Type 1 forwards the tapped item's slug in the same way as type 0.
                    adapter.itemListener = DiscoverSectionCallback(this@DiscoverSectionAdapter,1)
                }
            }
        }
    }
}
