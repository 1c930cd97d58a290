/*
 * Builds and binds rows for a DiffListAdapter whose row kind is fixed by mode rather than by
 * viewType. Mode 0 gives drink rows, mode 1 gives day rows with a checkbox, and any other mode
 * gives profile menu rows. Items come from getItem and are cast to the mode's model type, so the
 * list handed in must hold only that type. For day rows, the checkbox listener is cleared before
 * binding and reattached afterwards with the row's position.
 */
package app.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DrinkItemBinding
import app.binding.VerticalMenuItemBinding
import app.binding.YourDayItemBinding
import androidx.databinding.DataBindingUtil
import com.galmevex.quasalia.R
import com.galmevex.views.PHEProfileItem as PheProfileItem
import app.navigation.actions.HeaderViewHolder
import app.ui.adapter.AdapterConfig
import app.ui.adapter.ArticleViewHolder
import app.ui.adapter.DiffListAdapter
import app.ui.days.DayCheckedListener
import app.ui.days.DayViewHolder
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.YourDay

class MultiTypeAdapter(
    config: AdapterConfig,
    val mode: Int
) : DiffListAdapter(config){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleViewHolder {
        // viewType is ignored, so every row of one adapter uses the same layout.
        return when(mode){
            0 -> {
                val inflater = LayoutInflater.from(parent.context)

                val binding = DataBindingUtil.inflate<DrinkItemBinding>(
                    inflater, R.layout.item_summary_drink,
                    parent,
                    false
                )

                ChipViewHolder(binding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)

                val binding = DataBindingUtil.inflate<YourDayItemBinding>(
                    inflater, R.layout.item_your_week,
                    parent,
                    false
                )

                DayViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)

                val binding = DataBindingUtil.inflate<VerticalMenuItemBinding>(
                    inflater, R.layout.item_profile,
                    parent,
                    false
                )

                HeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ArticleViewHolder,
        position: Int
    ) {
        when(mode){
            0 -> {
                val holder = holder as ChipViewHolder
                val _item = getItem(position)
                // The nullable cast lets a null item through, leaving drink null on the binding.
                holder.item.drink =
                    _item as Drink?
                holder.item.invalidateAll()
                // Bindings run now rather than on a later frame, so the recycled row shows the new
                // drink before it is drawn.
                holder.item.executePendingBindings()
            }
            1 -> {
                bindItem(holder, position)
            }
            else -> {
                val holder = holder as HeaderViewHolder
                val _item = getItem(position)
                // Only the profile item's title is shown. A non-PheProfileItem entry throws at the
                // cast.
                holder.binding.menuItem.setTitle(
                    (_item as PheProfileItem)
                        .title
                )

                holder.binding.executePendingBindings()
            }
        }
    }

    private fun bindItem(
        holder: ArticleViewHolder,
        position: Int
    ) {
        val dayHolder = holder as DayViewHolder
        val _item = getItem(position)
        dayHolder.binding.day =
            _item as YourDay?
        dayHolder.binding.invalidateAll()
        // The listener is removed before executePendingBindings. Otherwise a checked state set
        // while binding the day would reach the old listener, which on a recycled row holds a
        // previous position.
        dayHolder.binding.checkbox.setOnCheckedChangeListener(null)
        dayHolder.binding.executePendingBindings()

        // The new listener carries this row's position, so later checkbox changes are reported for
        // the item now shown.
        val result = DayCheckedListener(
            this,
            position,
            0
        )
        dayHolder.binding.checkbox
            .setOnCheckedChangeListener(result)
    }
}
