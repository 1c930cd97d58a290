/*
 * Serves a RecyclerView from one untyped item list, which setItems replaces as a whole before
 * every row is rebound. Whether a view model was passed picks a single layout for all rows: drink
 * group rows when it is present, drink cards otherwise. onBindViewHolder fills each binding
 * according to its type and sets the row's click to pass that row's item to onItemPress.
 */
package events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.DrinkCardBinding
import app.binding.DrinkGroupItemBinding
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel

/**
 * Day details' two lists: with the view model, the drink groups to add from; without, the day's
 * drinks. A pressed row's item goes to [onItemPress].
 */
class DrinkAdapter(val viewModel: DayDetailsViewModel? = null) : RecyclerView.Adapter<DrinkAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var onItemPress: (Nothing) -> Unit = {}
    private var items: List<Any> = emptyList()

    @Suppress("UNCHECKED_CAST")
    fun setItems(list: Any?) {
        // A null list becomes empty, so getItemCount then returns 0 and no rows are shown.
        items = list as List<Any>? ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewModel != null) R.layout.item_drink_group else R.layout.item_drink
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            is DrinkGroupItemBinding -> binding.apply { mDrinkGroup = item as DrinkGroup }.invalidateAll()
            is DrinkCardBinding -> binding.setDrink(item as Drink)
        }
        // onItemPress is declared with a Nothing parameter, so it is cast to take Any before being
        // called with the row's item.
        holder.binding.root.setOnClickListener { (onItemPress as (Any) -> Unit)(item) }
        holder.binding.executePendingBindings()
    }
}
