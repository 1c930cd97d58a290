/*
 * Binds a Guidelines item into an action row. It formats unitsConsumed as the row text and
 * attaches a click handler that carries code 10 and the item.
 */
package app.quasalia.navigation

import androidx.viewbinding.ViewBinding
import app.binding.ActionRowBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DecimalViewHolder(
    binding: ActionRowBinding,
    val onClick: (Any?) -> Any?
) : BaseViewHolder(binding) {

    /**
     * Locale.ENGLISH keeps "." as the decimal point. 3.0 becomes "3", and 2.25 becomes "2.2" under
     * DecimalFormat's default half-even rounding.
     */
    val format: DecimalFormat = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ENGLISH))

    init {
        BaseViewHolder.Companion.applyCardMargins(this.itemView)
    }

    override fun bind(binding: ViewBinding, data: LabeledValue) {
        val actionBinding: ActionRowBinding = binding as ActionRowBinding
        val value: Guidelines = data as Guidelines
        val number: Double = value.unitsConsumed
        val text: String = format.format(number)
        actionBinding.mText = text
        actionBinding.invalidateAll()
        actionBinding.setClickListener(InfoClickHandler(this, 10, value))
    }
}
