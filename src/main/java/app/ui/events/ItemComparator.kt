/*
 * Supplies list-diff checks for either drinks or drink groups, chosen by index: 0 means drinks and
 * any other value means groups.
 */
package app.ui.events

import app.adapter.AdapterConfig
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup

class ItemComparator(val index: Int) : AdapterConfig() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (index) {
            0 -> (oldItem as Drink) == (newItem as Drink)
            else -> (oldItem as DrinkGroup) == (newItem as DrinkGroup)
        }
    }

    /**
     * Groups count as the same item only when fully equal, but their content counts as unchanged
     * when just their names match.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (index) {
            0 -> (oldItem as Drink) == (newItem as Drink)
            else -> (oldItem as DrinkGroup).name == (newItem as DrinkGroup).name
        }
    }

    companion object {
        /**
         * Shared instances for the two item kinds.
         */
        @JvmField val drinkComparator = ItemComparator(0)
        @JvmField val drinkGroupComparator = ItemComparator(1)
    }
}
