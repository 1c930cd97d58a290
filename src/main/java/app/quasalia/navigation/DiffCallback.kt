/*
 * Treats two rows as the same item when both code and label match. It treats them as unchanged
 * only when they are equal by equals.
 */
package app.quasalia.navigation

import androidx.recyclerview.widget.DiffUtil

object DiffCallback : DiffUtil.ItemCallback<LabeledValue>() {

    override fun areContentsTheSame(oldItem: LabeledValue, newItem: LabeledValue): Boolean {
        return oldItem == newItem
    }

    /**
     * The code is also the view type, so a match here keeps the same holder kind.
     */
    override fun areItemsTheSame(oldItem: LabeledValue, newItem: LabeledValue): Boolean {
        val oldCode: Int = oldItem.code
        val newCode: Int = newItem.code
        val codeEqual: Boolean = oldCode == newCode
        val withLabel: Boolean = oldItem.label == newItem.label
        return codeEqual && withLabel
    }
}
