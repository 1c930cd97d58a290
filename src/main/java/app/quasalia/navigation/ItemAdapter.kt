package app.quasalia.navigation

import F0.O_2
import F0.z0_2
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
import app.ui.events.CallbackDispatcher
import app.ui.typicalweek.ReceiverInvokeFunction

class ItemAdapter(
    private val onDayClick: ReceiverInvokeFunction,
    private val onHowIsCalculatedClick: CallbackDispatcher
) : O_2<LabeledValue, z0_2>(DiffCallback) {

    /**
     * The item's code is its view type, so every code must match one of the cases in n or creation
     * throws.
     */
    override fun e(i: Int): Int = (d.f[i] as LabeledValue).code

    override fun n(parent: ViewGroup, viewType: Int): z0_2 {
        val inflater = LayoutInflater.from(parent.context)
        // View types differ from holder kinds, e.g. type 0 builds a kind-2 MultiViewHolder; each
        // layout must inflate to the binding cast below.
        return when (viewType) {
            0 -> {
                val binding = d0.c_2.b(inflater, 2131558607, parent, false) as CalendarBinding
                MultiViewHolder(binding, onDayClick)
            }
            1 -> {
                val binding = d0.c_2.b(inflater, 2131558579, parent, false) as ListBinding
                // Calendar day size comes from the parent width, which is 0 before the parent is
                // laid out.
                MultiViewHolder(binding, parent.width, onDayClick)
            }
            2 -> {
                val binding = d0.c_2.b(inflater, 2131558593, parent, false) as HeaderTextBinding
                MultiViewHolder(binding)
            }
            3 -> {
                val binding = d0.c_2.b(inflater, 2131558592, parent, false) as FramedTextBinding
                TextViewHolder(binding, 0)
            }
            4 -> {
                val binding = d0.c_2.b(inflater, 2131558591, parent, false) as DrinkCardBinding
                MultiViewHolder(binding)
            }
            5 -> {
                val binding = d0.c_2.b(inflater, 2131558620, parent, false) as SpannedTextBinding
                TextViewHolder(binding, 1)
            }
            6 -> {
                val binding = d0.c_2.b(inflater, 2131558587, parent, false) as DrinkResultBinding2
                CalculatedInfoViewHolder(binding, onHowIsCalculatedClick)
            }
            7 -> {
                val binding = d0.c_2.b(inflater, 2131558586, parent, false) as ActionRowBinding
                // This holder gets the same callback as the calculated-info holders.
                DecimalViewHolder(binding, onHowIsCalculatedClick)
            }
            8 -> {
                val binding = d0.c_2.b(inflater, 2131558582, parent, false) as DrinkResultBinding
                CalculatedInfoViewHolder(binding, onHowIsCalculatedClick)
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun l(holder: z0_2, position: Int) {
        // Every holder built in n is a BaseViewHolder, so this cast holds; bind gets the holder's
        // own binding.
        val viewHolder = holder as BaseViewHolder
        val item = w(position)
        viewHolder.bind(viewHolder.binding, item)
    }
}
