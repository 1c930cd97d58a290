/*
 * Shows a list of LabeledValue rows, and each item's code serves as its view type.
 * onCreateViewHolder maps each code from 0 to 8 to one layout and one holder class, and passes the
 * day-click or how-is-calculated callback where the holder uses one. onBindViewHolder then has
 * that holder bind the item into the binding it was created with. DiffCallback drives list
 * updates.
 */
package app.quasalia.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ActionRowBinding
import app.binding.CalendarBinding
import app.binding.DrinkCardBinding
import app.binding.DrinkResultBinding
import app.binding.DrinkResultBinding2
import app.binding.FramedTextBinding
import app.binding.HeaderTextBinding
import app.binding.ListBinding
import app.binding.SpannedTextBinding
import com.galmevex.quasalia.R
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(
    private val onDayClick: Function2<Any?, Any?, Any?>,
    private val onHowIsCalculatedClick: (Any?) -> Any?
) : ListAdapter<LabeledValue, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Any code outside 0–8 makes onCreateViewHolder throw, so every submitted item must carry one
     * of those codes.
     */
    override fun getItemViewType(i: Int): Int = (currentList[i] as LabeledValue).code

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_progress_calendar, parent, false) as CalendarBinding
                MultiViewHolder(binding, onDayClick)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_calendar_week, parent, false) as ListBinding
                // The week row gets the parent's width as it is when the holder is created. The
                // holder divides that width by seven to size its day cells.
                MultiViewHolder(binding, parent.width, onDayClick)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_drink_free_days_so_far, parent, false) as HeaderTextBinding
                MultiViewHolder(binding)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_drink_amount, parent, false) as FramedTextBinding
                // Codes 3 and 5 share TextViewHolder. The second argument is its kind: 0 for the
                // framed DrinkAmount text and 1 for the spanned Headline.
                TextViewHolder(binding, 0)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_drink, parent, false) as DrinkCardBinding
                MultiViewHolder(binding)
            }
            5 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_summary_headline, parent, false) as SpannedTextBinding
                TextViewHolder(binding, 1)
            }
            6 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_cost, parent, false) as DrinkResultBinding2
                // Codes 6 and 8 both build a CalculatedInfoViewHolder, and the binding type picks
                // the constructor. DrinkResultBinding2 here gives kind 1 (Cost), and the
                // DrinkResultBinding at code 8 gives kind 0 (Calories).
                CalculatedInfoViewHolder(binding, onHowIsCalculatedClick)
            }
            7 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_consumption_guidelines, parent, false) as ActionRowBinding
                // The guidelines row uses the how-is-calculated callback as its click callback.
                DecimalViewHolder(binding, onHowIsCalculatedClick)
            }
            8 -> {
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.item_calories, parent, false) as DrinkResultBinding
                CalculatedInfoViewHolder(binding, onHowIsCalculatedClick)
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above extends BaseViewHolder, so this cast holds for every code.
        // bind receives the holder's own binding, not a new one.
        val viewHolder = holder as BaseViewHolder
        val item = getItem(position)
        viewHolder.bind(viewHolder.binding, item)
    }
}
