/*
 * Adapts callbacks from the nested adapters to the section adapter. Types 0 and 1 forward the
 * tapped item's slug to the owner's itemListener. Any other type replaces the owner's sections
 * with p1 and redraws all of them.
 */
package app.discover

import com.galmevex.quasalia.data.models.DiscoverSectionConverted
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted

class DiscoverSectionCallback(
    private val owner: DiscoverSectionAdapter,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val item = p1 as DiscoverSectionItemConverted
                owner.itemListener.invoke(item.slug)
            }

            1 -> {
                val item = p1 as DiscoverSectionItemConverted
                owner.itemListener.invoke(item.slug)
            }

            else -> {
                p1 as List<DiscoverSectionConverted>
                owner.items = p1
                owner.notifyDataSetChanged()
            }
        }
    }
}
